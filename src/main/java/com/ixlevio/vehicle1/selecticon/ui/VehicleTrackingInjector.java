package com.ixlevio.vehicle1.selecticon.ui;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class VehicleTrackingInjector implements b_2<SelectIconFragment> {
  public static void injectActivityNavigator(SelectIconFragment instance, IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
