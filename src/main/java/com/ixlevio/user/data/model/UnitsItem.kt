/*
 * One selectable unit as Gson reads it, with a display name, an integer code and an abbreviation.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitsItem(
    @SerializedName("name")
    var name: String? = "",
    @SerializedName("value")
    var value: Int? = 0,
    @SerializedName("abbrv")
    var abbrv: String? = ""
)
