/*
 * Gson-mapped reset-password payload. Every field is nullable and defaults to null, so missing
 * JSON keys stay null.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordUserModel(
    @SerializedName("user_id")
    val userID: String? = null,
    @SerializedName("phone_number")
    val phoneNumber: String? = null,
    @SerializedName("new_authentication_token")
    val token: String? = null
)
