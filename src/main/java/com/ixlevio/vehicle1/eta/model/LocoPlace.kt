/*
 * Parcelable place with an optional address and coordinates, for passing through Intents or
 * Bundles.
 */
package com.ixlevio.vehicle1.eta.model

import android.os.Parcel
import android.os.Parcelable

data class LocoPlace(
    var address: String? = null,
    var latitude: Double?,
    var longitude: Double?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeValue(latitude)
        parcel.writeValue(longitude)
    }

    override fun describeContents() = 0

    /**
     * Reads the fields in the same order writeToParcel wrote them. With writeValue/readValue, null
     * coordinates come back as null, and the as? cast turns any non-Double into null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readValue(Double::class.java.classLoader) as? Double
    )

    companion object CREATOR : Parcelable.Creator<LocoPlace> {
        override fun createFromParcel(parcel: Parcel): LocoPlace {
            return LocoPlace(parcel)
        }

        override fun newArray(size: Int): Array<LocoPlace?> {
            return arrayOfNulls(size)
        }
    }
}
