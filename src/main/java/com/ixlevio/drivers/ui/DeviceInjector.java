/*
 * Dagger members injector that sets the activityNavigator field of a DriversFragment from an
 * IntentNavigator provider.
 */
package com.ixlevio.drivers.ui;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeviceInjector implements MembersInjector<DriversFragment> {
    private final Provider<IntentNavigator> activityNavigatorProvider;

    public DeviceInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(DriversFragment instance) {
        // Queries the provider on every call rather than caching the value in this injector.
        injectSettings(instance, activityNavigatorProvider.get());
    }
    /**
     * Static, so the field can be set without an injector instance; replaces any earlier value.
     */
    public static void injectSettings(DriversFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
