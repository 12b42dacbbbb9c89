/*
 * Gson model for convenience-fee options, plus the request method and URL. Payment methods are
 * split into an enabled group and a disabled group, and each group carries an error code and a
 * list of methods with fee and total amounts.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class ConvenienceFeeResponse(
    @SerializedName("payment_methods")
    val paymentMethods: PaymentMethods? = null,
    @SerializedName("request_method")
    val requestMethod: String? = null,
    @SerializedName("request_url")
    val requestUrl: String? = null
) {
    data class PaymentMethods(
        @SerializedName("disabled")
        val disabled: Disabled? = null,
        @SerializedName("enabled")
        val enabled: Enabled? = null
    ) {
        /**
         * Reuses Enabled.Method for its entries, so both groups parse the same method shape. The
         * JSON key max_amount is stored in amount as an Int.
         */
        data class Disabled(
            @SerializedName("error_code")
            val errorCode: Int? = null,
            @SerializedName("methods")
            val methods: List<Enabled.Method>? = null,
            @SerializedName("max_amount")
            val amount: Int? = null
        )

        /**
         * Has no amount cap field; only the disabled group reads max_amount.
         */
        data class Enabled(
            @SerializedName("error_code")
            val errorCode: Int? = null,
            @SerializedName("methods")
            val methods: List<Method>? = null
        ) {
            data class Method(
                @SerializedName("fee_amount")
                val feeAmount: Double? = null,
                @SerializedName("fee_string")
                val feeString: String? = null,
                @SerializedName("payment_method_sub_title")
                val paymentMethodSubTitle: String? = null,
                @SerializedName("payment_method_title")
                val paymentMethodTitle: String? = null,
                @SerializedName("total_amount")
                val totalAmount: Double? = null
            )
        }
    }
}
