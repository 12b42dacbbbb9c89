/*
 * Gson response to a passbook download: a performed flag and the returned url.
 */
package com.ixlevio.wallet.model

import com.google.gson.annotations.SerializedName

data class PassbookDownloadUrlResponse(
    @SerializedName("performed")
    val performed: Boolean? = null,
    @SerializedName("url")
    val url: String? = null,
)
