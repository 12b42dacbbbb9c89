/*
 * Gson-mapped JSON reply holding a message string and a success boolean.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName

data class SuccessMessageResponse(
    @SerializedName("message") val message: String,
    @SerializedName("success") val success: Boolean
)
