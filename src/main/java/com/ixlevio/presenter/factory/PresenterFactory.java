package com.ixlevio.presenter.factory;

import com.ixlevio.network.api.ApiService;

public final class PresenterFactory implements g.a.a{
  private final g.a.a<ApiService> providerProvider;

  public PresenterFactory(g.a.a<ApiService> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static PresenterFactory create(g.a.a<ApiService> providerProvider) {
    return new PresenterFactory(providerProvider);
  }

  public static Analytics newInstance(ApiService provider) {
    return new Analytics(provider);
  }

  @Override
  public Analytics get() {
    return newInstance(providerProvider.get());
  }
}
