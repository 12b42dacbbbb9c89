/*
 * Carries four optional strings, an id plus error, success and in-progress texts, across Android
 * Parcels. writeToParcel and the Parcel constructor use the same order: errorText, successText,
 * id, inProgressText. Changing one without the other would swap fields.
 */
package com.ixlevio.fastag.injector

import android.os.Parcel
import android.os.Parcelable

class FastagRequestParams : Parcelable {

    val errorText: String?
    val inProgressText: String?
    private val id: String?
    private val successText: String?

    public constructor(id: String?,
                       errorText: String?,
                       successText: String?,
                       inProgressText: String?) {
        this.id = id
        this.errorText = errorText
        this.successText = successText
        this.inProgressText = inProgressText
    }

    /**
     * Reads in the exact order writeToParcel writes. Null strings round-trip as null.
     */
    protected constructor(`in`: Parcel) {
        errorText = `in`.readString()
        successText = `in`.readString()
        id = `in`.readString()
        inProgressText = `in`.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(errorText)
        dest.writeString(successText)
        dest.writeString(id)
        dest.writeString(inProgressText)
    }

    /**
     * Zero means no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FastagRequestParams> = object : Parcelable.Creator<FastagRequestParams> {
            override fun createFromParcel(`in`: Parcel): FastagRequestParams {
                return FastagRequestParams(`in`)
            }

            override fun newArray(size: Int): Array<FastagRequestParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
