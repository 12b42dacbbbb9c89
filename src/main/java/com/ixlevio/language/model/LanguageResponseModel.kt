/*
 * Gson model pairing a language's display name with its code; both nullable.
 */
package com.ixlevio.language.model

import com.google.gson.annotations.SerializedName

data class LanguageResponseModel(
    @SerializedName("name")
    val languageName: String? = null,

    @SerializedName("code")
    var languageCode: String? = null,

    )
