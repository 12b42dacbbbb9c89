/*
 * Builds UserRepository instances. get() takes an ApiService from the wrapped provider and passes
 * it to newPresenter, which constructs a new repository on every call with no caching.
 */
package com.ixlevio.user.data;

import com.ixlevio.network.api.ApiService;

import javax.inject.Provider;

@SuppressWarnings("ALL") public final class ActivityPresenterFactory
    implements Provider<UserRepository> {
  private final Provider<ApiService> provider;

  public ActivityPresenterFactory(Provider<ApiService> provider) {
    this.provider = provider;
  }

  public static ActivityPresenterFactory create(Provider<ApiService> provider) {
    return new ActivityPresenterFactory(provider);
  }

  public static UserRepository newPresenter(ApiService apiService) {
    return new UserRepository(apiService);
  }

  @Override
  public UserRepository get() {
    return newPresenter(provider.get());
  }
}
