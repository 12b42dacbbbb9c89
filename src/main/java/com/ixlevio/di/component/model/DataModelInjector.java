package com.ixlevio.di.component.model;

import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.di.component.GeofenceHttpClient;

import f.b_2;

public final class DataModelInjector implements b_2<GeofenceMapController> {
    public static void injectComponentHolder(
            GeofenceMapController instance, GeofenceHttpClient geofenceHttpApiService) {
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }

    public static void injectRepository(
            GeofenceMapController instance, GoogleMapHelper googleMapHelper) {
        instance.mapUtils = googleMapHelper;
    }
}
