/*
 * Gson-mapped card transaction with a card display number, a reference number, an amount and a
 * transacted_at timestamp, plus a transaction_type code compared against DEBIT 1, CREDIT 0 and
 * CASHBACK 2.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

class WalletPassbookData {
    @SerializedName("card_display_number")
    var cardNumber: String? = null

    @SerializedName("transaction_reference_number")
    var referenceNumber: String? = null

    @SerializedName("transaction_amount")
    var transactionAmount: Double? = null

    @SerializedName("transacted_at")
    var transactionTs: Long? = null

    @SerializedName("transaction_type")
    var type: Int? = null

    companion object {
        const val DEBIT = 1
        const val CREDIT = 0
        const val CASHBACK = 2
    }
}
