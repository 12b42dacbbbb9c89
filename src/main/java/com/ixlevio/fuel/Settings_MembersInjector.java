/*
 * Writes the IntentNavigator into a FastagServiceDialog's activityNavigator field for Dagger
 * member injection; no other field is set.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class Settings_MembersInjector implements MembersInjector<FastagServiceDialog> {
    public static void injectActivityNavigator(FastagServiceDialog instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
