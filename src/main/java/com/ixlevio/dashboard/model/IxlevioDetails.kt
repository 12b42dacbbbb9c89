/*
 * Gson model of bank account details: the name, number, type, IFSC code and bank name, each a
 * nullable String that defaults to null.
 */
package com.ixlevio.dashboard.model

import com.google.gson.annotations.SerializedName

data class IxlevioDetails(
           @SerializedName("account_name")var accountName: String? = null,
           @SerializedName("account_number") val accountNumber: String?= null,
           @SerializedName("account_type") val accountType: String?= null,
           @SerializedName("ifsc_code")var ifscCode: String? = null,
           @SerializedName("bank_name") val bankName: String?= null
)
