/*
 * Injects a FastagPaymentRepository and an IntentNavigator into a DashboardFragment by assigning
 * its dashboardHttpService and activityNavigator fields. injectMembers takes one value from each
 * provider, in that order. The static methods assign a given value directly, without a provider.
 */
package com.ixlevio.dashboard.banner.inject;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DetailInjector implements MembersInjector<DashboardFragment> {

  private final Provider<FastagPaymentRepository> httpServiceProvider;

  private final Provider<IntentNavigator> trackerProvider;

  public DetailInjector(Provider<FastagPaymentRepository> httpServiceProvider,
      Provider<IntentNavigator> trackerProvider) {
    this.httpServiceProvider = httpServiceProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Each call asks the providers again, so reinjecting may assign new instances, depending on
    // their scope.
    injectDataSource(instance, httpServiceProvider.get());
    injectEventTracker(instance, trackerProvider.get());
  }

  public static void injectDataSource(DashboardFragment injectable,
      FastagPaymentRepository httpService) {
    injectable.dashboardHttpService = httpService;
  }


  public static void injectEventTracker(DashboardFragment injectable, IntentNavigator tracker) {
    injectable.activityNavigator = tracker;
  }
}
