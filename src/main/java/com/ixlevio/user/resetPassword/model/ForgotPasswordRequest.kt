/*
 * Gson body for a forgot-password request, carrying an email or a country code with a phone
 * number, each of them nullable.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("country_code")
    val countryCode: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
)
