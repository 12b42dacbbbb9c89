/*
 * Gives a ServiceScheduleListFragment its IntentNavigator; the provider is queried inside
 * injectMembers, not at construction, so building this injector does not yet ask for a navigator.
 */
package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceScheduleListFragment_MembersInjector implements MembersInjector<ServiceScheduleListFragment> {
  private final Provider<IntentNavigator> activityNavigatorProvider;

  public ServiceScheduleListFragment_MembersInjector(
      Provider<IntentNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(ServiceScheduleListFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectActivityNavigator(ServiceScheduleListFragment instance,
      IntentNavigator activityNavigator) {
    // Plain assignment with no null check, so a null navigator is stored as is.
    instance.activityNavigator = activityNavigator;
  }
}
