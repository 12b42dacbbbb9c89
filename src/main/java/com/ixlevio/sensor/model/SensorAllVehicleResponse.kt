package com.ixlevio.sensor.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class SensorAllVehicleResponse {
    @SerializedName("data")
    var data: List<VehicleSensorsData>? = null

    class VehicleSensorsData {
        @SerializedName("truck_id")
        var truckID: Long? = null

        @SerializedName("data")
        var data: JsonObject? = null
    }
}
