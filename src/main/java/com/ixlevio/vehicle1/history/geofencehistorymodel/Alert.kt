/*
 * Holds one alert record read by Gson, with each JSON key mapped to a nullable property, so a
 * missing key leaves null. A record carries an event time and type, a location, a polygon, start
 * and end times with their locations, a raw value kept as a JsonElement, a unit-wrapped value, and
 * fuel amounts in liters. Equality and hashing are written out over the same ten properties, so
 * the two agree.
 */
package com.ixlevio.vehicle1.history.geofencehistorymodel

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class Alert(

        @SerializedName("event_time") @Expose
        var eventTime: Long? = null,

        @SerializedName("event_type") @Expose
        var eventType: String? = null,

        @SerializedName("location") @Expose
        var geofenceAlertLocation: Location? = null,

        @SerializedName("polygon") @Expose
        var polygon: Polygon? = null,

        @SerializedName("started_ts") @Expose
        var startedTS: Long? = null,

        @SerializedName("start_location") @Expose
        var startLocation: Location? = null,

        @SerializedName("end_location") @Expose
        var endLocation: Location? = null,

        @SerializedName("ended_ts") @Expose
        var endedTS: Long? = null,

        @SerializedName("value") @Expose
        var value: JsonElement? = null,

        @SerializedName("value_with_unit") @Expose
        var valueWithUnit: UnitModel? = null,

        @SerializedName("refueled_in_liters") @Expose
        var refueledInLiters: Float? = null,

        @SerializedName("fuel_theft_in_liters") @Expose
        var possibleFuelTheftInLiters:Float? =null,
) {

    // The fuel amounts are not part of equality or the hash code.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An object of any other class is unequal, and a null other fails here as well.
        if (javaClass != other?.javaClass) return false

        // The cast cannot fail, because the class check above already matched.
        other as Alert

        if (eventTime != other.eventTime) return false
        if (eventType != other.eventType) return false
        // Nested locations compare through Location.equals, field by field.
        if (geofenceAlertLocation != other.geofenceAlertLocation) return false
        if (polygon != other.polygon) return false
        if (startedTS != other.startedTS) return false
        if (startLocation != other.startLocation) return false
        if (endLocation != other.endLocation) return false
        if (endedTS != other.endedTS) return false
        // Two alerts that differ only in fuel amounts are equal, so they collapse into one entry
        // in a set or map key.
        if (value != other.value) return false
        if (valueWithUnit != other.valueWithUnit) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0, and each step multiplies by 31. For example, with only eventTime
        // = 1 set, the result is 31^9 in Int arithmetic, which wraps on overflow.
        var result = eventTime?.hashCode() ?: 0
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + (geofenceAlertLocation?.hashCode() ?: 0)
        result = 31 * result + (polygon?.hashCode() ?: 0)
        result = 31 * result + (startedTS?.hashCode() ?: 0)
        result = 31 * result + (startLocation?.hashCode() ?: 0)
        result = 31 * result + (endLocation?.hashCode() ?: 0)
        result = 31 * result + (endedTS?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (valueWithUnit?.hashCode() ?: 0)
        return result
    }
}
