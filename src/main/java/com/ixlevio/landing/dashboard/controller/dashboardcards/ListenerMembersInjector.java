/*
 * Injects an IntentNavigator into an AssetLocatorController's activityNavigator field;
 * injectMembers takes one value from the provider per call and hands it to the static
 * injectListener.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListenerMembersInjector implements MembersInjector<AssetLocatorController> {

    private final Provider<IntentNavigator> listenerProvider;

    public ListenerMembersInjector(Provider<IntentNavigator> listenerProvider) {
        this.listenerProvider = listenerProvider;
    }

    @Override
    public void injectMembers(AssetLocatorController instance) {
        injectListener(instance, listenerProvider.get());
    }

    public static void injectListener(
            AssetLocatorController instance, IntentNavigator listener) {
        // Direct field assignment, so activityNavigator must be visible to this package.
        instance.activityNavigator = listener;
    }
}
