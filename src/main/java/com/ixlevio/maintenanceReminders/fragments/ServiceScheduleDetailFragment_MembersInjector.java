/*
 * Injects an IntentNavigator into a ServiceScheduleDetailFragment: injectMembers resolves the
 * provider once per call and delegates the assignment to injectActivityNavigator, which can also
 * be called directly.
 */
package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceScheduleDetailFragment_MembersInjector implements MembersInjector<ServiceScheduleDetailFragment> {
  private final Provider<IntentNavigator> activityNavigatorProvider;

  public ServiceScheduleDetailFragment_MembersInjector(
      Provider<IntentNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(ServiceScheduleDetailFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }
  public static void injectActivityNavigator(ServiceScheduleDetailFragment instance,
      IntentNavigator activityNavigator) {
    // Overwrites any navigator set earlier, so injecting twice keeps only the latest value.
    instance.activityNavigator = activityNavigator;
  }
}
