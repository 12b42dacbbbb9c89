/*
 * Builds an FcmRegistrationManager in two steps: the constructor receives the ApiService, then the
 * Context field is set through NotificationHelper_MembersInjector, so an instance from newInstance
 * alone has no context yet. Each get call creates a new manager.
 */
package com.ixlevio.notification.di;

import android.content.Context;

import com.ixlevio.network.api.ApiService;

import javax.inject.Provider;

public final class NotificationHelper_Factory implements Provider<FcmRegistrationManager> {
  private final Provider<ApiService> dataSourceProvider;

  private final Provider<Context> contextProvider;

  public NotificationHelper_Factory(Provider<ApiService> dataSourceProvider,
      Provider<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.contextProvider = contextProvider;
  }

  public static NotificationHelper_Factory create(Provider<ApiService> dataSourceProvider,
      Provider<Context> contextProvider) {
    return new NotificationHelper_Factory(dataSourceProvider, contextProvider);
  }

  public static FcmRegistrationManager newInstance(ApiService apiService) {
    return new FcmRegistrationManager(apiService);
  }

  @Override
  public FcmRegistrationManager get() {
    // Construction must come first because the injection step writes into the existing object.
    FcmRegistrationManager instance = newInstance(dataSourceProvider.get());
    NotificationHelper_MembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
