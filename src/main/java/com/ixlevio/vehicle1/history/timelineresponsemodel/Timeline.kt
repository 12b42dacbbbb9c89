/*
 * Holds one timeline entry that Gson fills from JSON keys such as started_ts and end_address.
 * Every field is nullable and defaults to null, so a missing key leaves that field unset. Equality
 * and hashing are written out over all eight properties, so two entries are equal only when each
 * field matches, with nulls counting as equal to each other.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class Timeline(
    @SerializedName("started_ts")
    @Expose
    var startedTs: Int? = null,

    @SerializedName("ended_ts")
    @Expose
    var endedTs: Int? = null,

    @SerializedName("end_coordinates")
    @Expose
    var endCoordinates: String? = null,

    @SerializedName("start_coordinates")
    @Expose
    var startCoordinates: String? = null,

    @SerializedName("distance")
    @Expose
    var distance: UnitModel? = null,

    @SerializedName("movement_status")
    @Expose
    var movementStatus: String? = null,

    @SerializedName("end_address")
    @Expose
    var endAddress: String? = null,

    @SerializedName("start_address")
    @Expose
    var startAddress: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class compare equal
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail, because the class check above has already returned for null and
        // for any other type.
        other as Timeline

        // Comparing with != on nullable values is structural, so two null timestamps count as
        // equal; distance relies on UnitModel's own equals.
        if (startedTs != other.startedTs) return false
        if (endedTs != other.endedTs) return false
        if (endCoordinates != other.endCoordinates) return false
        if (startCoordinates != other.startCoordinates) return false
        if (distance != other.distance) return false
        if (movementStatus != other.movementStatus) return false
        if (endAddress != other.endAddress) return false
        if (startAddress != other.startAddress) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 before the multiply-by-31 chain. For example, startedTs 5 with
        // every other field null gives 5 times 31 to the seventh power, which wraps on Int
        // overflow.
        var result = startedTs ?: 0
        result = 31 * result + (endedTs ?: 0)
        result = 31 * result + (endCoordinates?.hashCode() ?: 0)
        result = 31 * result + (startCoordinates?.hashCode() ?: 0)
        result = 31 * result + (distance?.hashCode() ?: 0)
        result = 31 * result + (movementStatus?.hashCode() ?: 0)
        result = 31 * result + (endAddress?.hashCode() ?: 0)
        result = 31 * result + (startAddress?.hashCode() ?: 0)
        return result
    }
}
