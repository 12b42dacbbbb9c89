package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class FuelStatisticRequestModel(
    @SerializedName("time_range")
    val timeRange: TimeRange?,
    @SerializedName("vehicle_id")
    val vehicleId: Long?,
    @SerializedName("interval")
    val interval: Int,
    @SerializedName("sensor_ids")
    val sensorIds: List<Long>
)
