package com.ixlevio.deliveryaddress;

import com.ixlevio.ActivityTracker;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class DriverInjector implements MembersInjector<FastagVehicleDetailsFragment> {
    public static void injectSettings(FastagVehicleDetailsFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectActivityTracker(FastagVehicleDetailsFragment instance, ActivityTracker activityTracker) {
        instance.appConfig = activityTracker;
    }
}
