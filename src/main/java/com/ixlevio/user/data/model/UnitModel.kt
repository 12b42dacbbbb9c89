/*
 * Pairs a numeric value with a unit string and formats the pair as display text. Gson can read it
 * from the keys value and unit or their short forms v and u, and it is passed between Android
 * components as a Parcelable. The parcel constructor reads the fields in the same order
 * writeToParcel writes them, value then unit, so the two must change together. equals and hashCode
 * both use only value and unit, so equal objects give equal hashes.
 */
package com.ixlevio.user.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.R
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.AmountFormatter

data class UnitModel(
    @SerializedName(
        value = "value",
        alternate = ["v"]
    ) var value: Double? = null,
    @SerializedName(
        value = "unit",
        alternate = ["u"]
    ) var unit: String? = null
) : Parcelable {
    /**
     * readValue pairs with writeValue, so a null value written to the parcel comes back as null
     * rather than 0.0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString()
    ) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as UnitModel

        if (value != other.value) return false
        if (unit != other.unit) return false

        return true
    }

    fun getIntValueWithUnit(): String {

        val res = getPhrasedString(R.string.int_s_str)
        // A null value prints as 0, and toInt truncates, so 12.9 prints as 12.
        return String.format(res, value?.toInt() ?: 0, unit)
    }


    fun getStringValueWithFullUnit(): String {
        // Only L or l becomes the localized litres string, and any other unit prints as given.
        val unitString = if (unit == "L" || unit == "l") getPhrasedString(R.string.litres) else unit
        val res = getPhrasedString(R.string.str_s_str)
        return String.format(res, AmountFormatter.formatAmount(value ?: 0.0), unitString)
    }


    fun getStringValueWithUnit(): String {
        val res = getPhrasedString(R.string.str_s_str)
        return String.format(res, AmountFormatter.formatAmount(value ?: 0.0), unit)
    }

    override fun hashCode(): Int {
        var result = value?.hashCode() ?: 0
        result = 31 * result + (unit?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(value)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UnitModel(value=$value, unit=$unit)"
    }

    /**
     * Android finds the creator through a static field named CREATOR, which this companion name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<UnitModel> {
        override fun createFromParcel(parcel: Parcel): UnitModel {
            return UnitModel(parcel)
        }

        override fun newArray(size: Int): Array<UnitModel?> {
            return arrayOfNulls(size)
        }
    }
}
