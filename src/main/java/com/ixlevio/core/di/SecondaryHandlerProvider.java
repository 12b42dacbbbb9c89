package com.ixlevio.core.di;

import android.os.Handler;

public final class SecondaryHandlerProvider implements g.a.a {
  private final AppModule module;

  public SecondaryHandlerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideSecondaryHandler(module);
  }

  public static SecondaryHandlerProvider create(AppModule module) {
    return new SecondaryHandlerProvider(module);
  }

  public static Handler provideSecondaryHandler(AppModule instance) {
    return f.c.c_2.d(instance.provideMainHandler());
  }
}
