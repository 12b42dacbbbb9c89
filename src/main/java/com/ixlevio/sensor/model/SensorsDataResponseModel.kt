package com.ixlevio.sensor.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SensorsDataResponseModel {
    @SerializedName("data")
    var data: JsonObject? = null
}
