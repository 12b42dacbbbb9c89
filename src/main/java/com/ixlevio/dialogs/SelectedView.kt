/*
 * Wraps a reference to a View in a Parcelable so it can be passed where a Parcelable is required.
 * Nothing is written to or read from the parcel, so currentSelectedView is set only when the View
 * constructor is used.
 */
package com.ixlevio.dialogs

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SelectedView : Parcelable {
    lateinit var currentSelectedView: View

    constructor(currentSelectedView: View) {
        this.currentSelectedView = currentSelectedView
    }


    protected constructor(`in`: Parcel)

    override fun describeContents(): Int {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectedView> =
            object : Parcelable.Creator<SelectedView> {
                override fun createFromParcel(`in`: Parcel): SelectedView {
                    return SelectedView(`in`)
                }

                override fun newArray(size: Int): Array<SelectedView?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
