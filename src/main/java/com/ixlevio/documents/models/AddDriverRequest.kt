package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddDriverRequest(
    @SerializedName("name")
    val name: String?,
    @SerializedName("country_code")
    val country_code: String?,
    @SerializedName("mobile_number")
    val mobile_number: String?
) : AddEntityRequestModel
