package com.ixlevio.drivers.ui;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class DeviceInjector implements MembersInjector<DriversFragment> {
    public static void injectSettings(DriversFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
