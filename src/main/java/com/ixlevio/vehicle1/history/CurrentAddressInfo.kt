/*
 * Holds one address entry parsed by Gson, where the JSON keys lat and long fill latitude and
 * longitude. Equality, hashing and toString are written by hand over all four fields.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName

class CurrentAddressInfo(
    @SerializedName("address") val address: String? = null,
    @SerializedName("lat") val latitude: String? = null,
    @SerializedName("long") val longitude: String? = null,
    @SerializedName("coordinate") val coordinate: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentAddressInfo) return false

        if (address != other.address) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (coordinate != other.coordinate) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so an entry with all four fields null hashes to 0. Each step
        // multiplies the total by 31 before adding the next field.
        var result = address?.hashCode() ?: 0
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (coordinate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "CurrentAddressInfo(address=$address, lat=$latitude, long=$longitude, coordinate=$coordinate)"
    }
}
