package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Where a fuel alert happened. */
data class AlertLocationModel(
    @SerializedName("address") val address: String? = null,
    @SerializedName("lat") val lat: Double? = null,
    @SerializedName("lng") val lng: Double? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeValue(lat)
        parcel.writeValue(lng)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertLocationModel> {
        override fun createFromParcel(parcel: Parcel) = AlertLocationModel(
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readValue(Double::class.java.classLoader) as? Double
        )

        override fun newArray(size: Int): Array<AlertLocationModel?> = arrayOfNulls(size)
    }
}
