package com.ixlevio.documents.models

import com.google.gson.annotations.SerializedName

data class AddVehicleRequest(
    @SerializedName("registration_number")
    val registrationNumber: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("vehicle_icon")
    val vehicleIcon: String?
) : AddEntityRequestModel
