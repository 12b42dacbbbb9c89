/*
 * Sets GeofenceEditFragment fields directly: injectCache stores the IntentNavigator in
 * activityNavigator, and injectRepository stores the GoogleMapHelper in uiHelper. The field names
 * differ from the method names.
 */
package com.ixlevio.di.component.dependency;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class DependenciesInjector implements MembersInjector<GeofenceEditFragment> {
    public static void injectCache(GeofenceEditFragment instance, IntentNavigator cache) {
        instance.activityNavigator = cache;
    }

    public static void injectRepository(
            GeofenceEditFragment instance, GoogleMapHelper googleMapHelper) {
        instance.uiHelper = googleMapHelper;
    }
}
