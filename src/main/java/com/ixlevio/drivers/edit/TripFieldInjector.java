/*
 * Dagger members injector that sets the activityNavigator field of an EditDriverFragment from an
 * IntentNavigator provider.
 */
package com.ixlevio.drivers.edit;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripFieldInjector implements MembersInjector<EditDriverFragment> {
    private final Provider<IntentNavigator> activityNavigatorProvider;

    public TripFieldInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(EditDriverFragment instance) {
        // The provider is asked once per injection, so each fragment gets whatever the binding
        // supplies at that moment.
        injectSettings(instance, activityNavigatorProvider.get());
    }
    /**
     * Assigns the navigator directly to the fragment's field, which has to stay reachable from
     * this package.
     */
    public static void injectSettings(EditDriverFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
