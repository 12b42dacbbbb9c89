package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A refuel or possible fuel theft: when (seconds), how much, and where. */
data class AlertsDataModel(
    @SerializedName("ts") val timeStamp: Long? = null,
    @SerializedName("value") val value: Double? = null,
    @SerializedName("event_location") val eventLocation: AlertLocationModel? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timeStamp)
        parcel.writeValue(value)
        parcel.writeParcelable(eventLocation, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AlertsDataModel> {
        override fun createFromParcel(parcel: Parcel) = AlertsDataModel(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readParcelable(AlertLocationModel::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<AlertsDataModel?> = arrayOfNulls(size)
    }
}
