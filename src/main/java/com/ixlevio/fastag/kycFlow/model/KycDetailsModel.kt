package com.ixlevio.fastag.kycFlow.model

import com.google.gson.annotations.SerializedName

//Core Request Response Model
data class KycDetailsModel(
    @SerializedName("first_name") var first_name: String? = null,
    @SerializedName("last_name") var last_name: String? = null,
    @SerializedName("pan_number") var pan_number: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("pan_url") var pan_url: String? = null,
    //Address
    @SerializedName("aadhar_number") var aadhar_number: String? = null,
    @SerializedName("address_line_1") var address_line_1: String? = null,
    @SerializedName("address_line_2") var address_line_2: String? = null,
    @SerializedName("pin_code") var pin_code: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("state") var state: Int? = null,
    @SerializedName("aadhar_front_url") var aadhar_front_url: String? = null,
    @SerializedName("aadhar_back_url") var aadhar_back_url: String? = null
)
