package com.ixlevio.core.di;

import com.google.gson.Gson;

public final class GsonProvider implements g.a.a {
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
    return f.c.c_2.d(instance.provideGson());
  }
}
