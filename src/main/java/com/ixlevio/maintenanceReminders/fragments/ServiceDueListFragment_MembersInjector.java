package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ServiceDueListFragment_MembersInjector implements MembersInjector<MaintenanceReminderFragment> {
  public static void injectActivityNavigator(MaintenanceReminderFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
