/*
 * Fills two GeofenceMapController fields: injectComponentHolder stores the GeofenceHttpClient in
 * geofenceHttpApiService, and injectRepository stores the GoogleMapHelper in mapUtils. Each call
 * sets one field directly, so the calls are independent.
 */
package com.ixlevio.di.component.model;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.di.component.GeofenceHttpClient;

import dagger.MembersInjector;

public final class DataModelInjector implements MembersInjector<GeofenceMapController> {
    public static void injectComponentHolder(
            GeofenceMapController instance, GeofenceHttpClient geofenceHttpApiService) {
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }

    public static void injectRepository(
            GeofenceMapController instance, GoogleMapHelper googleMapHelper) {
        instance.mapUtils = googleMapHelper;
    }
}
