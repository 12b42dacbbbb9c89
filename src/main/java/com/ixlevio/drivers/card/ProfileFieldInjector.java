package com.ixlevio.drivers.card;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ProfileFieldInjector implements MembersInjector<DriverCardController> {
    public static void injectSettings(DriverCardController instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
