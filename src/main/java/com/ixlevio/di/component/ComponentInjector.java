package com.ixlevio.di.component;

import android.content.Context;

import f.b_2;

public final class ComponentInjector implements b_2<GeofenceListManager> {
    public static void injectContext(GeofenceListManager instance, Context context) {
        instance.context = context;
    }

    public static void injectComponentHolder(
            GeofenceListManager instance, GeofenceHttpClient geofenceHttpApiService) {
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }
}
