package com.ixlevio.fastag_new.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DeliveryAddressModel(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("house_number")
    var house_number: String? = null,
    @SerializedName("address_line_1")
    var address_line_1: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("pincode")
    var pincode: Int? = null,
    @SerializedName("complete_address")
    var complete_address: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString(), parcel.readString(),
        parcel.readString(), parcel.readString(), parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(house_number)
        parcel.writeString(address_line_1)
        parcel.writeString(city)
        parcel.writeString(state)
        parcel.writeValue(pincode)
        parcel.writeString(complete_address)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryAddressModel> {
        override fun createFromParcel(parcel: Parcel): DeliveryAddressModel = DeliveryAddressModel(parcel)

        override fun newArray(size: Int): Array<DeliveryAddressModel?> = arrayOfNulls(size)
    }
}
