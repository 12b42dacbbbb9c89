/*
 * Gson model carrying one nullable language value under "language".
 */
package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName

data class UserLanguageModel(
    @SerializedName("language")
    val language: String?,
)
