/*
 * Dagger factory for a Geocoder: each get() takes a Context from the injected provider and passes
 * it to AppModule.provideGeocoder, throwing if the result is null.
 */
package com.ixlevio.core.di;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderProvider implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public GeocoderProvider(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    // The Context is fetched on every call, so the module receives whatever the context provider
    // returns at that moment.
    return provideGeocoder(module, contextProvider.get());
  }

  public static GeocoderProvider create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new GeocoderProvider(module, contextProvider);
  }

  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGeocoder(context));
  }
}
