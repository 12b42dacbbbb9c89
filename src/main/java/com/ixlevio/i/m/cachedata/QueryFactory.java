/*
 * Dagger factory that returns a new GsonHolder on every get() call.
 */
package com.ixlevio.i.m.cachedata;

public final class QueryFactory implements javax.inject.Provider {
  public static GsonHolder create() {
    return new GsonHolder();
  }

  @Override
  public GsonHolder get() {
    return create();
  }
}
