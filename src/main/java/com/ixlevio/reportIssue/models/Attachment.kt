/*
 * Wraps one file picked for an issue report so it can travel between Android components in a
 * Parcel. The Parcel constructor reads the fields back in exactly the order writeToParcel writes
 * them: uri, fileType, id, pdfUri.
 */
package com.ixlevio.reportIssue.models

import android.os.Parcel
import android.os.Parcelable

class Attachment(
    var uri: String? = null,
    var fileType: String? = null,
    var id: Int? = null,
    var pdfUri: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString(), parcel.readValue(
        Int::class.java.classLoader) as? Int, parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uri)
        parcel.writeString(fileType)
        // id goes through writeValue rather than writeInt so that a null id survives the round
        // trip; the constructor reads it back with readValue and a safe cast to Int.
        parcel.writeValue(id)
        parcel.writeString(pdfUri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachment> {
        override fun createFromParcel(parcel: Parcel): Attachment {
            return Attachment(parcel)
        }

        override fun newArray(size: Int): Array<Attachment?> {
            return arrayOfNulls(size)
        }
    }
}
