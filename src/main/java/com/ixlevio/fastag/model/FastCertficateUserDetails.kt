/*
 * Carries four nullable user and vehicle strings that are read from JSON and passed between
 * Android components as a Parcelable. The secondary constructor reads the strings in the order
 * writeToParcel writes them: name, address, vehicleMake, then chassisNumber. The CREATOR companion
 * rebuilds instances through that constructor.
 */
package com.ixlevio.fastag.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FastCertficateUserDetails(
    @SerializedName("name")
    val name: String? = "",

    @SerializedName("address")
    val address: String? = "",

    @SerializedName("vehicle_make")
    val vehicleMake: String? = "",

    @SerializedName("chassis_number")
    val chassisNumber: String? = ""

) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(vehicleMake)
        // A null chassis number is written as an empty string, so after a round trip it comes back
        // empty instead of null.
        if (chassisNumber == null) {
            parcel.writeString("")
        } else {
            parcel.writeString(chassisNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FastCertficateUserDetails> {
        override fun createFromParcel(parcel: Parcel): FastCertficateUserDetails {
            return FastCertficateUserDetails(parcel)
        }

        override fun newArray(size: Int): Array<FastCertficateUserDetails?> {
            return arrayOfNulls(size)
        }
    }
}
