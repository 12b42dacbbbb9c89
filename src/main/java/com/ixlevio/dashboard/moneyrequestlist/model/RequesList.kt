/*
 * Gson maps each JSON key named in the annotations onto a nullable property, so any missing field
 * becomes null. Status uses the companion codes: 0 pending, 1 approved, 2 rejected.
 */
package com.ixlevio.dashboard.moneyrequestlist.model

import com.google.gson.annotations.SerializedName

data class RequesList(@SerializedName("id")
                      var id: Long?,
                      @SerializedName("amount")
                      var amount: Double?,
                      @SerializedName("txn_reference_number")
                      var refrenceNUmber: String?,
                      @SerializedName("transacted_at")
                      var transactionTs: Long?,
                      @SerializedName("mode")
                      var mode: Int?,
                      @SerializedName("request_status")
                      var status: Int?
) {
    companion object {
        const val PENDING = 0
        const val APPROVED = 1
        const val REJECTED = 2
    }
}
