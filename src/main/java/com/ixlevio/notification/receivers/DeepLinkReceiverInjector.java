package com.ixlevio.notification.receivers;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class DeepLinkReceiverInjector implements MembersInjector<DeepLinkReceiver> {
    public static void injectSettings(DeepLinkReceiver instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
