/*
 * Fills the activityNavigator field of a MaintenanceReminderFragment through Dagger's
 * MembersInjector: each injectMembers call takes a value from the stored provider and passes it to
 * the static setter.
 */
package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServiceDueListFragment_MembersInjector implements MembersInjector<MaintenanceReminderFragment> {
  private final Provider<IntentNavigator> activityNavigatorProvider;

  public ServiceDueListFragment_MembersInjector(Provider<IntentNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public void injectMembers(MaintenanceReminderFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectActivityNavigator(MaintenanceReminderFragment instance,
      IntentNavigator activityNavigator) {
    // A direct field write, so activityNavigator cannot be private.
    instance.activityNavigator = activityNavigator;
  }
}
