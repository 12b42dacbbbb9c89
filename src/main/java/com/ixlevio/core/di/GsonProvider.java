/*
 * Dagger factory that hands out the Gson from AppModule.provideGson on each get(), rejecting a
 * null from the module through checkNotNullFromProvides.
 */
package com.ixlevio.core.di;

import com.google.gson.Gson;

public final class GsonProvider implements javax.inject.Provider {
  private final AppModule module;

  public GsonProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static GsonProvider create(AppModule module) {
    return new GsonProvider(module);
  }

  public static Gson provideGson(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
