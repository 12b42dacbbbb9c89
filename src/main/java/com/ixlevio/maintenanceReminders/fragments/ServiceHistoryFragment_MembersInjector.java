/*
 * Sets the activityNavigator field of a ServiceHistoryFragment through Dagger's MembersInjector,
 * fetching the IntentNavigator from the held provider on every injectMembers call.
 */
package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceHistoryFragment_MembersInjector implements MembersInjector<ServiceHistoryFragment> {
  private final Provider<IntentNavigator> activityNavigatorProvider;

  public ServiceHistoryFragment_MembersInjector(
      Provider<IntentNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(ServiceHistoryFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }
  /**
   * Static entry point that skips the provider when a navigator is already at hand; the field it
   * writes cannot be private.
   */
  public static void injectActivityNavigator(ServiceHistoryFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
