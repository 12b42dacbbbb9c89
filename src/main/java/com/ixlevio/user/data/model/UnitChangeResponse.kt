/*
 * Gson-mapped reply to a unit change, with a success flag and string data.
 */
package com.ixlevio.user.data.model

import com.google.gson.annotations.SerializedName

data class UnitChangeResponse(
    @SerializedName("success")
    var success: Boolean? = false,
    @SerializedName("data")
    var data: String? = ""
)
