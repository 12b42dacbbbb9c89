package com.ixlevio.maintenanceReminders.fragments;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ServiceHistoryFragment_MembersInjector implements MembersInjector<ServiceHistoryFragment> {
  public static void injectActivityNavigator(ServiceHistoryFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
