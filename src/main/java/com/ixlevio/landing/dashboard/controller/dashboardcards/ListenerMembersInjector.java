package com.ixlevio.landing.dashboard.controller.dashboardcards;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ListenerMembersInjector implements MembersInjector<AssetLocatorController> {

    public static void injectListener(
            AssetLocatorController instance, IntentNavigator listener) {
        instance.activityNavigator = listener;
    }
}
