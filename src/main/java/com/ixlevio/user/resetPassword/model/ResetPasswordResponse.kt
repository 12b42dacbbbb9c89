/*
 * Gson reply holding a message and a nested user model, either null when absent.
 */
package com.ixlevio.user.resetPassword.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordResponse(
    @SerializedName("message")
    val message: String? = null,

    @SerializedName("data")
    val data: ResetPasswordUserModel? = null,
)
