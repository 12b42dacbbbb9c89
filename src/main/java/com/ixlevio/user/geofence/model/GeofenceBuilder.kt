/*
 * Request body for creating a geofence. It copies the name, the radius and the LatLng's latitude
 * and longitude into fields that Gson serialises under the server's keys.
 */
package com.ixlevio.user.geofence.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName

class GeofenceBuilder(name: String?, radius: Int, latLng: LatLng) {

    @SerializedName("name")
    var name: String? = name

    @SerializedName("radius")
    var radius: Int = radius

    @SerializedName("long")
    var lng: Double? = latLng.longitude

    @SerializedName("lat")
    var lat: Double? = latLng.latitude
}
