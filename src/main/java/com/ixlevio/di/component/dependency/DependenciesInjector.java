package com.ixlevio.di.component.dependency;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class DependenciesInjector implements b_2<GeofenceEditFragment> {
    public static void injectCache(GeofenceEditFragment instance, IntentNavigator cache) {
        instance.activityNavigator = cache;
    }

    public static void injectRepository(
            GeofenceEditFragment instance, GoogleMapHelper googleMapHelper) {
        instance.uiHelper = googleMapHelper;
    }
}
