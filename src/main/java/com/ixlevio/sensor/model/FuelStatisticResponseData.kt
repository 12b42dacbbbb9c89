package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The server's answer to a fuel statistics request. */
data class FuelStatisticResponseData(
    @SerializedName("data") val data: FuelGraphDataModel? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeParcelable(data, flags)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FuelStatisticResponseData> {
        override fun createFromParcel(parcel: Parcel) =
            FuelStatisticResponseData(parcel.readParcelable(FuelGraphDataModel::class.java.classLoader))

        override fun newArray(size: Int): Array<FuelStatisticResponseData?> = arrayOfNulls(size)
    }
}
