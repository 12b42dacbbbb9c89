/*
 * Dagger factory that returns a new CacheStore on each get() call.
 */
package com.ixlevio.i.m.store;

public final class CacheStoreFactory implements javax.inject.Provider {
  @Override
  public CacheStore get() {
    return create();
  }

  public static CacheStore create() {
    return new CacheStore();
  }
}
