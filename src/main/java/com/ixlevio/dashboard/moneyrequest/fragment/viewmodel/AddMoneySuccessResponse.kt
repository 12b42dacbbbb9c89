/*
 * Models the reply to an add-money request: an amount, a fee breakdown per payment method, and a
 * request method and URL. Gson maps the snake_case JSON keys onto fields, and every field is
 * nullable with a null default.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * transactionAmount has no SerializedName, so Gson matches the JSON key "transactionAmount"
 * exactly.
 */
data class AddMoneySuccessResponse (
    var transactionAmount: Double? = null,
    @SerializedName("fee_details")
    val feeDetails:  List<FeeDetail>? = null,
    @SerializedName("request_method")
    val requestMethod: String? = null,
    @SerializedName("request_url")
    val requestUrl: String? = null
) : Serializable {
    /**
     * convenienceFee arrives as a String while totalAmount is a Double, so any sum of them needs
     * parsing first.
     */
    data class FeeDetail (
        @SerializedName("convenience_fee")
        val convenienceFee: String? = null,
        @SerializedName("payment_method_sub_title")
        val paymentMethodSubTitle: String? = null,
        @SerializedName("payment_method_title")
        val paymentMethodTitle: String? = null,
        @SerializedName("total_amount")
        val totalAmount: Double? = null
    ) : Serializable
}
