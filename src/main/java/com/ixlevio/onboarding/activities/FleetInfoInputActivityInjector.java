package com.ixlevio.onboarding.activities;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class FleetInfoInputActivityInjector implements MembersInjector<FleetInfoInputActivity> {
    public static void injectSettings(FleetInfoInputActivity instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
