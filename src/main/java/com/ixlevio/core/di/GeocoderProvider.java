package com.ixlevio.core.di;

import android.content.Context;
import android.location.Geocoder;

public final class GeocoderProvider implements g.a.a {
  private final AppModule module;

  private final g.a.a<Context> contextProvider;

  public GeocoderProvider(AppModule module, g.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Geocoder get() {
    return provideGeocoder(module, contextProvider.get());
  }

  public static GeocoderProvider create(AppModule module, g.a.a<Context> contextProvider) {
    return new GeocoderProvider(module, contextProvider);
  }

  public static Geocoder provideGeocoder(AppModule instance, Context context) {
    return f.c.c_2.d(instance.provideGeocoder(context));
  }
}
