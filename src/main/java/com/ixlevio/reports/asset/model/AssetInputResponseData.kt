/*
 * Gson model for one asset reading: a nullable location plus fuel and temperature values that
 * default to 0f in the Kotlin constructor.
 */
package com.ixlevio.reports.asset.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.vehiclefragment.model.Location

data class AssetInputResponseData(@SerializedName("location") val location: Location? = null,
                                  @SerializedName("fuel_value") val fuelValue: Float? = 0f,
                                  @SerializedName("temperature_value") val temperatureValue: Float? = 0f)
