/*
 * Provider that builds a ReferrerManager from an ApiService taken from its own provider.
 */
package com.ixlevio.landing.landingdashboard.presenter;

import com.ixlevio.network.api.ApiService;

import javax.inject.Provider;

/**
 * Provides {@link ReferrerManager} instances.
 */
public final class PresenterFactory implements Provider<ReferrerManager> {
  private final Provider<ApiService> apiServiceProvider;

  public PresenterFactory(Provider<ApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  /**
   * Not cached: every call fetches an ApiService and returns a new ReferrerManager.
   */
  @Override public ReferrerManager get() {
    return createPresenter(apiServiceProvider.get());
  }

  public static PresenterFactory create(Provider<ApiService> apiServiceProvider) {
    return new PresenterFactory(apiServiceProvider);
  }

  /**
   * Static path for callers that already hold an ApiService.
   */
  public static ReferrerManager createPresenter(ApiService apiService) {
    return new ReferrerManager(apiService);
  }
}
