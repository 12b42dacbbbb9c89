/*
 * Dagger factory whose get() returns the Handler from AppModule.createBackgroundHandler, checked
 * non-null; it differs from SecondaryHandlerProvider only in that module method.
 */
package com.ixlevio.core.di;

import android.os.Handler;

public final class HandlerProvider implements javax.inject.Provider {
  private final AppModule module;

  public HandlerProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static HandlerProvider create(AppModule module) {
    return new HandlerProvider(module);
  }

  public static Handler provideHandler(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createBackgroundHandler());
  }
}
