package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class TyreDealsFragment_MembersInjector implements b_2<TyreDealsFragment> {
    public static void injectPresenter(TyreDealsFragment instance, ServiceHolder presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventTracker(TyreDealsFragment instance, IntentNavigator eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
