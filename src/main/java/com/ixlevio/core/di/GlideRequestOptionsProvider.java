/*
 * Dagger factory that returns Glide RequestOptions from AppModule.provideRequestOptions on each
 * get(), throwing if the module returns null; any sharing of one options object is left to the
 * module.
 */
package com.ixlevio.core.di;

public final class GlideRequestOptionsProvider implements javax.inject.Provider {
  private final AppModule module;

  public GlideRequestOptionsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public com.bumptech.glide.request.RequestOptions get() {
    return provideRequestOptions(module);
  }

  public static GlideRequestOptionsProvider create(AppModule module) {
    return new GlideRequestOptionsProvider(module);
  }

  public static com.bumptech.glide.request.RequestOptions provideRequestOptions(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideRequestOptions());
  }
}
