/*
 * Static setters for Dagger member injection that write the ServiceHolder presenter and the
 * IntentNavigator event tracker into a TyreDealsFragment, one method per field.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class TyreDealsFragment_MembersInjector implements MembersInjector<TyreDealsFragment> {
    public static void injectPresenter(TyreDealsFragment instance, ServiceHolder presenter) {
        instance.presenter = presenter;
    }

    public static void injectEventTracker(TyreDealsFragment instance, IntentNavigator eventTracker) {
        instance.eventTracker = eventTracker;
    }
}
