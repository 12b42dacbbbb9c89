/*
 * Gson maps the JSON keys "fuel" and "fuel_tanks" to nullable fuel sensor and tank data.
 */
package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelCapacityResponseData(
    @SerializedName("fuel")
    val fuelSensorData: SensorData?=null,
    @SerializedName("fuel_tanks")
    val fuelTanks: List<FuelTankModel>?=null
)
