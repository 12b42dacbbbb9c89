/*
 * Wraps a list of contacts under the "contacts" key for Gson and carries it through a Parcel,
 * using Contact's own CREATOR for each element. Built with the empty constructor, the list starts
 * as null.
 */
package com.ixlevio.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ContactUpload : Parcelable {

    @SerializedName("contacts")
    var contacts: List<Contact>? = null

    constructor() {}

    protected constructor(`in`: Parcel) {
        // Reads back what writeTypedList wrote, rebuilding each element through Contact.CREATOR.
        contacts = `in`.createTypedArrayList<Contact>(Contact.CREATOR)
    }

    override fun toString(): String {
        return "ContactUploadObj{" +
                "contactList=" + contacts +
                '}'.toString()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A null list is written as a null marker, so it comes back as null rather than empty.
        parcel.writeTypedList(contacts)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactUpload> {

        override fun createFromParcel(parcel: Parcel): ContactUpload {
            return ContactUpload(parcel)
        }

        override fun newArray(size: Int): Array<ContactUpload?> {
            return arrayOfNulls(size)
        }
    }
}
