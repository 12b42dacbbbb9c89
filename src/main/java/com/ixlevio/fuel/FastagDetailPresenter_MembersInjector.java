/*
 * Dagger member injection for FastagDetailPresenter. It assigns the IntentNavigator to
 * activityNavigator and the FastagHttpApiService to fastagHttpApiService. Each method writes one
 * field, so the two can run in either order.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class FastagDetailPresenter_MembersInjector implements MembersInjector<FastagDetailPresenter> {
    public static void injectRepository(FastagDetailPresenter instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectFastagApi(FastagDetailPresenter instance, FastagHttpApiService fastagHttpApiService) {
        instance.fastagHttpApiService = fastagHttpApiService;
    }
}
