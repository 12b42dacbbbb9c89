package com.ixlevio.common.model

import android.os.Parcel
import android.os.Parcelable

// An in-app campaign card (fastag campaign on the cards list): image, title, text and its call to action.
data class Campaign(
    var title: String? = null,
    var description: String? = null,
    var image_path: String? = null,
    var cta: Cta? = null
) : Parcelable {

    data class Cta(var text: String? = null) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(text)
        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Cta> {
            override fun createFromParcel(parcel: Parcel) = Cta(parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<Cta>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image_path)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Campaign> {
        override fun createFromParcel(parcel: Parcel) = Campaign(
            parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readParcelable(Cta::class.java.classLoader)
        )
        override fun newArray(size: Int) = arrayOfNulls<Campaign>(size)
    }
}
