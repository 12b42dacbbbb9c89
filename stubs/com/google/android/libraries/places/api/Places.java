// Stand-in for Google Places (only 6.x is served, without the fields the code reads): a client
// that finds no predictions and so no place.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static String apiKey;

    private Places() {}

    public static void initialize(Context context, String key) { apiKey = key; }

    public static boolean isInitialized() { return apiKey != null; }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
