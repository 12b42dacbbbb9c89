package com.ixlevio.sensor.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** The fuel alerts of a period: refuels and possible thefts. */
data class Alerts(
    @SerializedName("refueling") val refuelingAlert: List<AlertsDataModel>? = null,
    @SerializedName("possible_fuel_theft") val possibleFuelTheftAlert: List<AlertsDataModel>? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(refuelingAlert)
        parcel.writeTypedList(possibleFuelTheftAlert)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Alerts> {
        override fun createFromParcel(parcel: Parcel) = Alerts(
            parcel.createTypedArrayList(AlertsDataModel.CREATOR),
            parcel.createTypedArrayList(AlertsDataModel.CREATOR)
        )

        override fun newArray(size: Int): Array<Alerts?> = arrayOfNulls(size)
    }
}
