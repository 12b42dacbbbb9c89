// Stand-in for Google Places (not usable here): a place, passed between activities as a Parcelable.
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place implements Parcelable {
    public enum Field { ID, NAME, LAT_LNG, ADDRESS }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLatLng();
}
