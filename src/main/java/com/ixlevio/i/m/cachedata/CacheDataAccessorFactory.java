package com.ixlevio.i.m.cachedata;

public final class CacheDataAccessorFactory implements javax.inject.Provider {
  public static CacheDataAccessor create() {
    return new CacheDataAccessor();
  }
}
