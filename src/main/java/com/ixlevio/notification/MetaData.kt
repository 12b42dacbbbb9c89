/*
 * This is the Gson target for the object rebuilt from a push's meta string. Every field defaults
 * to null, so absent keys stay null, and the manager reads only type.
 */
package com.ixlevio.notification

import com.google.gson.annotations.SerializedName

data class MetaData(
    @SerializedName("amount") val amount: Double? = null,
    @SerializedName("pg_support_phone") val pgSupportPhone: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("txn_epoch") val txnEpoch: Long? = null,
    @SerializedName("txn_id") val txnId: String? = null,
    @SerializedName("type") val type: Int? = null
)
