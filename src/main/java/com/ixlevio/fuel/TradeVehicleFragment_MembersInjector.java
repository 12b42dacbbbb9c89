/*
 * Static setters for Dagger member injection that write the ServiceHolder presenter and the
 * IntentNavigator event tracker into a TradeVehicleFragment, one method per field.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class TradeVehicleFragment_MembersInjector implements MembersInjector<TradeVehicleFragment> {
    public static void injectPresenter(TradeVehicleFragment instance, ServiceHolder presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventTracker(TradeVehicleFragment instance, IntentNavigator eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
