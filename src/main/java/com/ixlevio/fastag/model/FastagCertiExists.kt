/*
 * Gson-mapped JSON reply with a message string and a success flag.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName

data class FastagCertiExists(
    @field:SerializedName("message") val message: String,
    @field:SerializedName("success") val success: Boolean
)
