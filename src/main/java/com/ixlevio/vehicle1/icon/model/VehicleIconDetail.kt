/*
 * Describes one vehicle icon read by Gson, including its nested per-state icons, and can be stored
 * as an expiring cache entry keyed by serviceUrl. It is also Parcelable: writeToParcel and the
 * Parcel constructor must handle the same four fields in the same order, and movementStatusIcon is
 * not one of them.
 */
package com.ixlevio.vehicle1.icon.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixlevio.cache2.ExpiringCacheEntry

data class VehicleIconDetail(
    @SerializedName("icon_kind")
    val iconKind: String? = null,

    @SerializedName("vehicle_icon_id")
    val vehicleIconId: Int? = null,

    @SerializedName("is_custom")
    val isCustom: Boolean = false,

    @SerializedName("service_url")
    val serviceUrl: String? = null,

    @SerializedName("movement_state_icon_urls")
    val movementStatusIcon: MovementStatusIcon? = null
) : ExpiringCacheEntry(), Parcelable {
    /**
     * A null serviceUrl maps to an empty string, so every entry without one reports the same id.
     */
    override fun getUniqueId(): String = serviceUrl.orEmpty()

    // The movement status icons are not parcelled and come back as null
    constructor(parcel: Parcel) : this(parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readByte() != 0.toByte(),
        parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(iconKind)
            // writeValue keeps a null id apart from any number, and the constructor's readValue
            // with a safe cast depends on that.
            writeValue(vehicleIconId)
            // The flag goes out as a single byte, 1 or 0, and is read back as true for any
            // non-zero byte.
            writeByte(if (isCustom) 1 else 0)
            writeString(serviceUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleIconDetail> {
        override fun createFromParcel(parcel: Parcel): VehicleIconDetail {
            return VehicleIconDetail(parcel)
        }

        override fun newArray(size: Int): Array<VehicleIconDetail?> {
            return arrayOfNulls(size)
        }
    }

}
