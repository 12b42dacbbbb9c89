package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddConsignerRequest(
    @SerializedName("company_name")
    val company_name: String?,
    @SerializedName("company_email")
    val company_email: String?,
    @SerializedName("company_country_code")
    val company_country_code: String?,
    @SerializedName("company_mobile_number")
    val company_mobile_number: String?,
    @SerializedName("password")
    val password: String?,
    @SerializedName("confirm_password")
    val confirm_password: String?
) : AddEntityRequestModel
