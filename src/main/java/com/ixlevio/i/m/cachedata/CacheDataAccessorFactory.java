package com.ixlevio.i.m.cachedata;

public final class CacheDataAccessorFactory implements g.a.a {
  public static CacheDataAccessor create() {
    return new CacheDataAccessor();
  }
}
