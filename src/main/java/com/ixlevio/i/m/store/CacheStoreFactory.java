package com.ixlevio.i.m.store;

public final class CacheStoreFactory implements javax.inject.Provider {
  public static CacheStore create() {
    return new CacheStore();
  }
}
