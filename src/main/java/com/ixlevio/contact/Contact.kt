/*
 * Holds one contact's display name, email addresses and phone numbers under a numeric id, in a
 * shape Gson maps by the serialized names and that can travel through an Android Parcel. Equality
 * and hashing use only the id, while ordering uses the display name, so two unequal contacts can
 * still sort as equal.
 */
package com.ixlevio.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Contact(private val contactId: Long) : Parcelable, Comparable<Contact> {

    @SerializedName("name")
    lateinit var displayName: String

    @SerializedName("emails")
    var emails: ArrayList<String> = arrayListOf()
        private set

    @SerializedName("numbers")
    var numbers: ArrayList<String> = arrayListOf()
        private set

    /**
     * Reads in exactly the order writeToParcel writes (id, name, emails, numbers), and turns null
     * entries into empty values.
     */
    protected constructor(parcel: Parcel) : this(parcel.readLong()) {
        displayName = parcel.readString() ?: ""
        emails = parcel.createStringArrayList() ?: arrayListOf()
        numbers = parcel.createStringArrayList() ?: arrayListOf()
    }

    override fun compareTo(other: Contact): Int {
        return displayName.compareTo(other.displayName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val contact = other as Contact
        return contactId == contact.contactId
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by xoring its high and low halves; for example, id
        // 0x1_00000001 xor 0x1 gives 0x1_00000000, which truncates to 0.
        return (contactId xor contactId.ushr(32)).toInt()
    }

    override fun toString(): String {
        return "{name = " + displayName +
                ", numbers = " + numbers +
                ", emails= " + emails + "}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(contactId)
        dest.writeString(displayName)
        dest.writeStringList(emails)
        dest.writeStringList(numbers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contact> {

        override fun createFromParcel(parcel: Parcel): Contact {
            return Contact(parcel)
        }

        override fun newArray(size: Int): Array<Contact?> {
            return arrayOfNulls(size)
        }
    }
}
