/*
 * Assigns the IntentNavigator to SelectIconFragment's activityNavigator field, through Dagger's
 * MembersInjector field injection.
 */
package com.ixlevio.vehicle1.selecticon.ui;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class VehicleTrackingInjector implements MembersInjector<SelectIconFragment> {
  public static void injectActivityNavigator(SelectIconFragment instance, IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
