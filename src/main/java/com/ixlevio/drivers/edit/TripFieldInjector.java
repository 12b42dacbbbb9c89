package com.ixlevio.drivers.edit;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class TripFieldInjector implements MembersInjector<EditDriverFragment> {
    public static void injectSettings(EditDriverFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
