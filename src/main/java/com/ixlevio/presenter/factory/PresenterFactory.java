/*
 * Dagger-style factory for Analytics. get() fetches an ApiService from the held provider on every
 * call and passes it to newInstance, so each call builds a new Analytics. The static create and
 * newInstance let generated code build the factory or the object without an existing factory.
 */
package com.ixlevio.presenter.factory;

import com.ixlevio.network.api.ApiService;

public final class PresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<ApiService> providerProvider;

  public PresenterFactory(javax.inject.Provider<ApiService> providerProvider) {
    this.providerProvider = providerProvider;
  }

  public static PresenterFactory create(javax.inject.Provider<ApiService> providerProvider) {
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
