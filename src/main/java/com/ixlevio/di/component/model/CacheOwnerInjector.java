/*
 * Stores the given IntentNavigator in GeofenceFabController's activityNavigator field through one
 * static method, with no null check.
 */
package com.ixlevio.di.component.model;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class CacheOwnerInjector implements MembersInjector<GeofenceFabController> {
    public static void injectCache(GeofenceFabController instance, IntentNavigator cache) {
        instance.activityNavigator = cache;
    }
}
