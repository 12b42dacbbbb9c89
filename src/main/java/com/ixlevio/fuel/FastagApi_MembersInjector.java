/*
 * Static setters for Dagger member injection that write a navigator and the Fastag HTTP API
 * service straight into a FastagDetailPresenter2's fields. Those fields must be reachable from
 * this package and set before the presenter uses them.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class FastagApi_MembersInjector implements MembersInjector<FastagDetailPresenter2> {
    public static void injectActivityNavigator(FastagDetailPresenter2 instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectApiService(FastagDetailPresenter2 instance, FastagHttpApiService apiService) {
        instance.fastagHttpApiService = apiService;
    }
}
