/*
 * Sets UpdateRepository's api field, fetching one ApiService per injectMembers call and writing it
 * through injectApi.
 */
package com.ixlevio.landing.updater;

import com.ixlevio.network.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateRepositoryMembersInjector implements MembersInjector<UpdateRepository> {
  @Override public void injectMembers(UpdateRepository instance) {
    injectApi(instance, apiProvider.get());
  }

  private final Provider<ApiService> apiProvider;

  public UpdateRepositoryMembersInjector(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  public static void injectApi(UpdateRepository instance, ApiService api) {
    instance.api = api;
  }
}
