/*
 * Gson wallet payload: transactions from the txns field plus total credits and debits, all
 * nullable.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

data class WalletModel(
    @SerializedName("txns")
    var transactions: List<NewPassbookData>? = null,
    @SerializedName("total_credits")
    var totalCredits: Double? = null,
    @SerializedName("total_debits")
    var totalDebits: Double? = null,
)
