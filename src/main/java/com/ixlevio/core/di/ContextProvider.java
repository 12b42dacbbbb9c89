/*
 * Dagger factory that supplies the application Context from AppModule on each get();
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.ixlevio.core.di;

import android.content.Context;

public final class ContextProvider implements javax.inject.Provider {
  private final AppModule module;

  public ContextProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static ContextProvider create(AppModule module) {
    return new ContextProvider(module);
  }

  public static Context provideContext(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppContext());
  }
}
