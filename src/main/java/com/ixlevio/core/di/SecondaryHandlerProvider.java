/*
 * Dagger factory whose get() returns the result of AppModule.provideMainHandler, checked non-null;
 * it differs from HandlerProvider only in calling provideMainHandler instead of
 * createBackgroundHandler.
 */
package com.ixlevio.core.di;

import android.os.Handler;

public final class SecondaryHandlerProvider implements javax.inject.Provider {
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
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMainHandler());
  }
}
