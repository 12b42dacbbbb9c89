/*
 * Gson-mapped record of one fuel transaction: its reference number, integer amount, transacted_at
 * time as a Long, and an integer mode.
 */
package com.ixlevio.dashboard.model

import com.google.gson.annotations.SerializedName

data class FuelTransactionDetails(
        @SerializedName("txn_reference_number") var transactionNumber: String? = null,
        @SerializedName("amount") var amount: Int?,

        @SerializedName("transacted_at") var date: Long? = null,
        @SerializedName("mode") var mode: Int?
)
