/*
 * Holds the parsed body of the limit-details request, with Gson filling each field from the JSON
 * key named in its annotation. DetailCallback posts it as the payload of the limit-detail success
 * event. Equality, hashing and the text form all cover the same four fields.
 */
package com.ixlevio.fastag.limit

import com.google.gson.annotations.SerializedName
import com.ixlevio.wallet.model.NewPassbookData

class LimitDetailsResponse(
    @SerializedName("success") private val success: String = "",
    @SerializedName("name") private val name: String = "",
    @SerializedName("amount") private val amount: Float? = -1f,
    @SerializedName("transactions") val transactions: List<NewPassbookData>? = null
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LimitDetailsResponse) return false
        // Two responses are equal only when all four fields match; the transaction lists are
        // compared element by element through List equality.
        return success == other.success && name == other.name && amount == other.amount && transactions == other.transactions
    }

    override fun hashCode(): Int {
        var result = success.hashCode()
        result = 31 * result + name.hashCode()
        // A null amount or list hashes as 0, so two responses that both lack a field still get the
        // same hash, as equals requires.
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (transactions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LimitDetailsResponse(success=$success, name=$name, amount=$amount, transactions=$transactions)"
    }


}
