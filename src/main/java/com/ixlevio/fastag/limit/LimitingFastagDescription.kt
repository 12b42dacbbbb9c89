/*
 * Describes one limit, with its name, amount, amount spent, lifecycle timestamps and type, as
 * parsed by Gson. It is Parcelable so it can be passed between Android components. The Parcel
 * constructor must read fields in exactly the order and types that writeToParcel writes them, or
 * the values come back shifted.
 */
package com.ixlevio.fastag.limit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LimitingFastagDescription(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("amount")
    val amount:Float = -1f,
    @SerializedName("amount_spent")
    val amountSpent: Long? = -1,
    @SerializedName("active_since")
    val activeSince:Long? = -1,
    @SerializedName("deactivated_at")
    val deactivatedAt:Long? = -1,
    @SerializedName("breached_at")
    val breachedAt:Long? = -1,
    @SerializedName("limit_type")
    val limitType:Int = -1
) :Parcelable {
    /**
     * Nullable Longs go through readValue because writeValue records nulls; as? Long gives null
     * for a stored null. A null name read back becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readFloat(),
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readValue(Long::class.java.classLoader) as? Long,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order is string, float, four values, then int, the same order the Parcel constructor
        // reads in.
        parcel.writeString(name)
        parcel.writeFloat(amount)
        parcel.writeValue(amountSpent)
        parcel.writeValue(activeSince)
        parcel.writeValue(deactivatedAt)
        parcel.writeValue(breachedAt)
        parcel.writeInt(limitType)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through the static field named CREATOR, so this companion must
     * keep that name.
     */
    companion object CREATOR : Parcelable.Creator<LimitingFastagDescription> {
        override fun createFromParcel(parcel: Parcel): LimitingFastagDescription {
            return LimitingFastagDescription(parcel)
        }

        override fun newArray(size: Int): Array<LimitingFastagDescription?> {
            return arrayOfNulls(size)
        }
    }
    
}
