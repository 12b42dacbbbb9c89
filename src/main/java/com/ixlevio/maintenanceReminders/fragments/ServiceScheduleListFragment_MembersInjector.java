package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ServiceScheduleListFragment_MembersInjector implements MembersInjector<ServiceScheduleListFragment> {
  public static void injectActivityNavigator(ServiceScheduleListFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
