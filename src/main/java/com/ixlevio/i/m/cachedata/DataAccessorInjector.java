/*
 * Dagger members injector that sets the package-visible gson field of CacheDataAccessor, taking a
 * value from the Gson provider on each injectMembers call.
 */
package com.ixlevio.i.m.cachedata;

import com.google.gson.Gson;

public final class DataAccessorInjector implements dagger.MembersInjector<CacheDataAccessor> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public DataAccessorInjector(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(CacheDataAccessor instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(CacheDataAccessor instance, Gson gson) {
    instance.gson = gson;
  }
}
