/*
 * Dagger members injector that sets the activityNavigator field of a DriverCardController from an
 * IntentNavigator provider.
 */
package com.ixlevio.drivers.card;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFieldInjector implements MembersInjector<DriverCardController> {
    private final Provider<IntentNavigator> activityNavigatorProvider;

    public ProfileFieldInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(DriverCardController instance) {
        // The provider is asked once per injectMembers call, so injecting two controllers asks it
        // twice.
        injectSettings(instance, activityNavigatorProvider.get());
    }

    /**
     * Overwrites the field with the argument as given; it can be called directly without building
     * an injector.
     */
    public static void injectSettings(DriverCardController instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
