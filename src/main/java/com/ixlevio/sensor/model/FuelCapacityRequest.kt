package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacityRequest(
    @SerializedName("vehicle_id")
    val vehicleId: Long?,
    @SerializedName("capacities")
    val capacities: List<FuelCapacity>?
)
