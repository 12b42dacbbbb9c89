package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** Whether the vehicle moved at a time (seconds) of the fuel statistics' period. */
data class MovementStatus(
    @SerializedName("ts") val timeStamp: Long? = null,
    @SerializedName("status") val status: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(timeStamp)
        parcel.writeString(status)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MovementStatus> {
        override fun createFromParcel(parcel: Parcel) =
            MovementStatus(parcel.readValue(Long::class.java.classLoader) as? Long, parcel.readString())

        override fun newArray(size: Int): Array<MovementStatus?> = arrayOfNulls(size)
    }
}
