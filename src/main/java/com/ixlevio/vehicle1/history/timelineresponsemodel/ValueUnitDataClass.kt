/*
 * Pairs a nullable integer value with a nullable unit string, which Gson reads from the value and
 * unit keys; equality and hashing use both fields.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValueUnitDataClass(
    @SerializedName("value")
    @Expose
    var value: Int? = null,

    @SerializedName("unit")
    @Expose
    var unit: String? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only instances of exactly this class compare equal
        if (javaClass != other?.javaClass) return false

        other as ValueUnitDataClass

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    override fun hashCode(): Int {
        // With value 3 and unit null, the hash is 3 times 31 plus 0, which is 93; a null value
        // starts the chain at 0.
        var result = value ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }
}
