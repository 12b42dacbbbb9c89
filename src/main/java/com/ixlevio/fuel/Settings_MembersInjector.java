package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class Settings_MembersInjector implements b_2<FastagServiceDialog> {
    public static void injectActivityNavigator(FastagServiceDialog instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
