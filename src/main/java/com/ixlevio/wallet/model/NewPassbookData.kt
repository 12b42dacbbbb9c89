/*
 * Gson-mapped passbook transaction with an amount, a transaction_time timestamp, a type code and
 * three display strings; type is compared against DEBIT 1, CREDIT 0 and CASHBACK 2.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

class NewPassbookData {
    @SerializedName("transaction_amount")
    var transactionAmount: Double? = null

    @SerializedName("transaction_time")
    var transactionTs: Long? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("value_point_1")
    var valuePoint1: String? = null

    @SerializedName("value_point_2")
    var valuePoint2: String? = null

    @SerializedName("value_point_3")
    var valuePoint3: String? = null

    companion object {
        const val DEBIT = 1
        const val CREDIT = 0
        const val CASHBACK = 2
    }
}
