package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

class FuelCapacityResponse {
    @SerializedName("data")
    var data: FuelCapacityResponseData? = null
}
