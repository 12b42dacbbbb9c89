package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class TradeVehicleFragment_MembersInjector implements b_2<TradeVehicleFragment> {
    public static void injectPresenter(TradeVehicleFragment instance, ServiceHolder presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventTracker(TradeVehicleFragment instance, IntentNavigator eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
