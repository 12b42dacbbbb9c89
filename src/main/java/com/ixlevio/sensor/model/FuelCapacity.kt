package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacity(
    @SerializedName("fuel_tank_id")
    val fuelTankId: String?,
    @SerializedName("capacity")
    val capacity: Float?
)
