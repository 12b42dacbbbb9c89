/*
 * Holds a latitude, longitude and address that Gson reads from "lat", "long" and "address", any of
 * which may be null. equals and hashCode cover all three, so two locations match only when both
 * coordinates and the address match, with null matching only null.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Location(
        @SerializedName("lat") @Expose
        var geofenceHistorylat: Double? = null,

        @SerializedName("long") @Expose
        var geofenceHistorylong: Double? = null,

        @SerializedName("address") @Expose
        var geofenceHistoryaddress: String? = null) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Location

        if (geofenceHistorylat != other.geofenceHistorylat) return false
        if (geofenceHistorylong != other.geofenceHistorylong) return false
        if (geofenceHistoryaddress != other.geofenceHistoryaddress) return false

        return true
    }

    override fun hashCode(): Int {
        // A null part adds 0. Because of the 31 multiplier, field order matters, so swapped lat
        // and long values usually hash differently.
        var result = geofenceHistorylat?.hashCode() ?: 0
        result = 31 * result + (geofenceHistorylong?.hashCode() ?: 0)
        result = 31 * result + (geofenceHistoryaddress?.hashCode() ?: 0)
        return result
    }
}
