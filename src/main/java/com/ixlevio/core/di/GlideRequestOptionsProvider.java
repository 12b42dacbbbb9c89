package com.ixlevio.core.di;

public final class GlideRequestOptionsProvider implements g.a.a {
  private final AppModule module;

  public GlideRequestOptionsProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public com.bumptech.glide.o.f_2 get() {
    return provideRequestOptions(module);
  }

  public static GlideRequestOptionsProvider create(AppModule module) {
    return new GlideRequestOptionsProvider(module);
  }

  public static com.bumptech.glide.o.f_2 provideRequestOptions(AppModule instance) {
    return f.c.c_2.d(instance.provideRequestOptions());
  }
}
