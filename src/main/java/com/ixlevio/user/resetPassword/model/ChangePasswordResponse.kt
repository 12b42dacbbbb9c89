/*
 * Gson reply to a password change; every field is nullable, so a key missing from the JSON leaves
 * its field null.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("success")
    val success: Boolean? = null,

    @SerializedName("data")
    val data: String? = null
)
