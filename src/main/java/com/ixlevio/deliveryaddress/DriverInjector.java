/*
 * Dagger members injector that fills two fields of a FastagVehicleDetailsFragment from providers
 * held since construction. injectMembers takes one value from each provider per call and passes it
 * to a static setter. The setters can also be called on their own to set a single field, for
 * example from a test.
 */
package com.ixlevio.deliveryaddress;

import com.ixlevio.ActivityTracker;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DriverInjector implements MembersInjector<FastagVehicleDetailsFragment> {
    private final Provider<IntentNavigator> activityNavigatorProvider;
    private final Provider<ActivityTracker> activityTrackerProvider;

    public DriverInjector(Provider<IntentNavigator> activityNavigatorProvider,
            Provider<ActivityTracker> activityTrackerProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.activityTrackerProvider = activityTrackerProvider;
    }

    @Override
    public void injectMembers(FastagVehicleDetailsFragment instance) {
        // Each call asks the providers again; whether they return a shared object or a new one
        // depends on the bindings behind them.
        injectSettings(instance, activityNavigatorProvider.get());
        injectActivityTracker(instance, activityTrackerProvider.get());
    }

    public static void injectSettings(FastagVehicleDetailsFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectActivityTracker(FastagVehicleDetailsFragment instance, ActivityTracker activityTracker) {
        // The ActivityTracker is stored in the field named appConfig, so any code reading that
        // field gets this tracker.
        instance.appConfig = activityTracker;
    }
}
