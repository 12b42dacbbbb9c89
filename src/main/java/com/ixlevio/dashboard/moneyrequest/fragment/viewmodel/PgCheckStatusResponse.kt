package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PgCheckStatusResponse(
    @SerializedName("amount")
    var amount: Double? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("pg_support_phone")
    var pgSupportPhone: String? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("stop_hitting_api")
    var stopHittingApi: Boolean? = null,
    @SerializedName("txn_epoch")
    var txnEpoch: Long? = null,
    @SerializedName("txn_id")
    var txnId: String? = null,
    @SerializedName("vehicle_number")
    var vehicle_number: String? = null,
    @SerializedName("from_notification")
    var from_notification: Boolean? = null,
    @SerializedName("request_id")
    var request_id: String? = null,
    @SerializedName("deep_link")
    var deepLink: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readValue(Double::class.java.classLoader) as? Double, parcel.readString(), parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readValue(Long::class.java.classLoader) as? Long, parcel.readString(), parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean, parcel.readString(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(amount)
        parcel.writeString(message)
        parcel.writeString(pgSupportPhone)
        parcel.writeValue(status)
        parcel.writeValue(stopHittingApi)
        parcel.writeValue(txnEpoch)
        parcel.writeString(txnId)
        parcel.writeString(vehicle_number)
        parcel.writeValue(from_notification)
        parcel.writeString(request_id)
        parcel.writeString(deepLink)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PgCheckStatusResponse> {
        override fun createFromParcel(parcel: Parcel): PgCheckStatusResponse = PgCheckStatusResponse(parcel)

        override fun newArray(size: Int): Array<PgCheckStatusResponse?> = arrayOfNulls(size)
    }
}
