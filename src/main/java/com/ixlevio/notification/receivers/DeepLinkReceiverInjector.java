/*
 * Dagger members injector that gives a DeepLinkReceiver its IntentNavigator, taken from a provider
 * each time injectMembers runs.
 */
package com.ixlevio.notification.receivers;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DeepLinkReceiverInjector implements MembersInjector<DeepLinkReceiver> {
    private final Provider<IntentNavigator> activityNavigatorProvider;

    public DeepLinkReceiverInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(DeepLinkReceiver instance) {
        // One provider get call per receiver injected; no value is kept in this injector between
        // calls.
        injectSettings(instance, activityNavigatorProvider.get());
    }
    /**
     * Writes straight to the receiver's field, which has to stay non-private and visible within
     * this package.
     */
    public static void injectSettings(DeepLinkReceiver instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
