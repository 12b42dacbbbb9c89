package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One fuel reading: when (seconds) and how much. */
data class SensorValue(
    @SerializedName("ts") val timeStamp: Long? = null,
    @SerializedName("value") val value: Double? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timeStamp)
        parcel.writeValue(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SensorValue> {
        override fun createFromParcel(parcel: Parcel) = SensorValue(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readValue(Double::class.java.classLoader) as? Double
        )

        override fun newArray(size: Int): Array<SensorValue?> = arrayOfNulls(size)
    }
}
