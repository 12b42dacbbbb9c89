package com.ixlevio.driver.select;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class GeoFenceInjector implements MembersInjector<SelectDriverFragment> {
    public static void injectSettings(SelectDriverFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
