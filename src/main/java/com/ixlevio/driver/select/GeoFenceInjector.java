/*
 * Dagger members injector that gives a SelectDriverFragment its IntentNavigator, read from the
 * provider on each injectMembers call.
 */
package com.ixlevio.driver.select;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GeoFenceInjector implements MembersInjector<SelectDriverFragment> {
    private final Provider<IntentNavigator> activityNavigatorProvider;

    public GeoFenceInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(SelectDriverFragment instance) {
        injectSettings(instance, activityNavigatorProvider.get());
    }
    /**
     * Writes the fragment's field directly, so that field has to stay non-private and reachable
     * from this package for this code to compile.
     */
    public static void injectSettings(SelectDriverFragment instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
