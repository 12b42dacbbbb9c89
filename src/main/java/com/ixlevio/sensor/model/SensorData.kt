package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** A vehicle's sensor reading; [sensorId] is its key in the vehicle's sensors object ("fuel", ...). */
data class SensorData(
    @SerializedName("sensor_id") var sensorId: String? = null,
    @SerializedName("name") val sensorName: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("value") val value: String? = null,
    @SerializedName("value_percentage") val valuePercentage: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("uuid") val uuid: Long? = null,
    @SerializedName("is_summarized") val isSummarized: Boolean? = null,
    @SerializedName("configuration_required") val configurationRequired: List<FuelTankModel> = emptyList(),
)
