package com.ixlevio.di.component.model;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class CacheOwnerInjector implements b_2<GeofenceFabController> {
    public static void injectCache(GeofenceFabController instance, IntentNavigator cache) {
        instance.activityNavigator = cache;
    }
}
