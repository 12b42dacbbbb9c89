package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** A fuel tank's sensor that fuel statistics can be asked for (a null [sensorId] stands for all of them). */
data class FuelSensor(
    @SerializedName("sensor_id") val sensorId: Long? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("capacity") val capacity: Double? = null,
    @SerializedName("unit") val unit: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sensorId)
        parcel.writeString(displayName)
        parcel.writeValue(capacity)
        parcel.writeString(unit)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FuelSensor> {
        override fun createFromParcel(parcel: Parcel) = FuelSensor(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readValue(Double::class.java.classLoader) as? Double,
            parcel.readString()
        )

        override fun newArray(size: Int): Array<FuelSensor?> = arrayOfNulls(size)
    }
}
