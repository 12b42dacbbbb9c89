/*
 * Dagger members injector that sets the activityNavigator field of a FleetInfoInputActivity from
 * an IntentNavigator provider.
 */
package com.ixlevio.onboarding.activities;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FleetInfoInputActivityInjector implements MembersInjector<FleetInfoInputActivity> {
    private final Provider<IntentNavigator> activityNavigatorProvider;

    public FleetInfoInputActivityInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(FleetInfoInputActivity instance) {
        // The provider is queried once per injection; whether the activities share one navigator
        // depends on the binding.
        injectSettings(instance, activityNavigatorProvider.get());
    }

    /**
     * Static setter that assigns the navigator directly and replaces any earlier value; callable
     * without an injector.
     */
    public static void injectSettings(FleetInfoInputActivity instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
