/*
 * Static setters for Dagger member injection that write a navigator and the Fastag HTTP API
 * service straight into a FastagConfirmDialog's fields, which must be set before the dialog uses
 * them.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class Fastag_MembersInjector implements MembersInjector<FastagConfirmDialog> {
    public static void injectActivityNavigator(FastagConfirmDialog instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectApiService(FastagConfirmDialog instance, FastagHttpApiService apiService) {
        instance.fastagHttpApiService = apiService;
    }
}
