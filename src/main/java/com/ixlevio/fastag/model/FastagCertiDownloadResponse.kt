/*
 * Carries a link and a message parsed from JSON by Gson, and can be passed between Android
 * components as a Parcelable. The Parcel constructor reads both strings back in the same order
 * that writeToParcel writes them.
 */
package com.ixlevio.fastag.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FastagCertiDownloadResponse(
        @field:SerializedName("link") val link: String? = "",
        @field:SerializedName("message") val message: String? = ""
) : Parcelable {

    /**
     * Read order must match writeToParcel, link first and then message, or the two values swap; a
     * null string written to the parcel comes back as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FastagCertiDownloadResponse> {
        override fun createFromParcel(parcel: Parcel): FastagCertiDownloadResponse =
                FastagCertiDownloadResponse(parcel)

        override fun newArray(size: Int): Array<FastagCertiDownloadResponse?> = arrayOfNulls(size)
    }
}
