/*
 * Dagger factory that returns a new CacheDataAccessor on each call, with gson still unset.
 */
package com.ixlevio.i.m.cachedata;

public final class CacheDataAccessorFactory implements javax.inject.Provider {
  @Override
  public CacheDataAccessor get() {
    return create();
  }

  public static CacheDataAccessor create() {
    return new CacheDataAccessor();
  }
}
