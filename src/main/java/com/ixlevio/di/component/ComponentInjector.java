/*
 * Writes GeofenceListManager's context and geofenceHttpApiService fields through two static
 * methods. Each method sets one field directly and does no checks, so the two calls can be made in
 * either order.
 */
package com.ixlevio.di.component;

import android.content.Context;

import dagger.MembersInjector;

public final class ComponentInjector implements MembersInjector<GeofenceListManager> {
    public static void injectContext(GeofenceListManager instance, Context context) {
        instance.context = context;
    }

    public static void injectComponentHolder(
            GeofenceListManager instance, GeofenceHttpClient geofenceHttpApiService) {
        instance.geofenceHttpApiService = geofenceHttpApiService;
    }
}
