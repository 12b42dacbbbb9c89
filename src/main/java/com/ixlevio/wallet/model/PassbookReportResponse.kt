/*
 * Gson response to a passbook report request: a scheduled flag, a token and an errors string.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

data class PassbookReportResponse(
    @SerializedName("scheduled")
    val scheduled: Boolean? = null,
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("errors")
    val errors: String? = null,
)
