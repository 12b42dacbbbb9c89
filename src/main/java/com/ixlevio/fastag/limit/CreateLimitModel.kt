/*
 * Gson request body for a limit, sent as amount and limit_name; both fields may be null.
 */
package com.ixlevio.fastag.limit

import com.google.gson.annotations.SerializedName

data class CreateLimitModel(
    @SerializedName("amount")
    val limitAmount: Float? = null,
    @SerializedName("limit_name")
    val limitName: String? = null
)
