/*
 * Gson model of a geofence entry, mapping the JSON keys name, lat, long, radius and coordinates
 * onto the renamed properties.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Latitude and longitude arrive as strings, radius as a number; keys missing from the JSON leave
 * null.
 */
data class Polygon
    (
    @SerializedName("name")
    @Expose
    var geofenceHistoryname: String? = null,
    @SerializedName("lat")
    @Expose
    var geofenceHistorylat: String? = null,
    @SerializedName("long")
    @Expose
    var geofenceHistorylong: String? = null,
    @SerializedName("radius")
    @Expose
    var geofenceHistoryradius: Double? = null,
    @SerializedName("coordinates")
    @Expose
    var coordinates: List<Location>? = null
)
