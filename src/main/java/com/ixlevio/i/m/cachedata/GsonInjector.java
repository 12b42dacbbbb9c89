/*
 * Dagger members injector that sets the gson field of GsonHolder, asking the Gson provider for a
 * value on each injectMembers call.
 */
package com.ixlevio.i.m.cachedata;

import com.google.gson.Gson;

public final class GsonInjector implements dagger.MembersInjector<GsonHolder> {
  private final javax.inject.Provider<Gson> gsonProvider;

  public GsonInjector(javax.inject.Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(GsonHolder instance) {
    injectGson(instance, gsonProvider.get());
  }

  public static void injectGson(GsonHolder instance, Gson gson) {
    instance.gson = gson;
  }
}
