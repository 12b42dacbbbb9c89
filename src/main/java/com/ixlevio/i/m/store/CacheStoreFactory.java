package com.ixlevio.i.m.store;

public final class CacheStoreFactory implements g.a.a {
  public static CacheStore create() {
    return new CacheStore();
  }
}
