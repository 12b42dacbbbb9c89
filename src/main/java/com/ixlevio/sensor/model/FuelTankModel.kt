package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

/** A fuel tank (or what it still needs configured): its id, name and data source type. */
data class FuelTankModel(
    @SerializedName("fuel_tank_id") val fuelTankId: String? = null,
    @SerializedName("display_name") val displayName: String? = null,
    @SerializedName("type") val type: String? = null,
)
