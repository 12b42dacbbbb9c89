package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ServiceScheduleDetailFragment_MembersInjector implements MembersInjector<ServiceScheduleDetailFragment> {
  public static void injectActivityNavigator(ServiceScheduleDetailFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
