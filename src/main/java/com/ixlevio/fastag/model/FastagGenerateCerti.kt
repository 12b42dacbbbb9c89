/*
 * Request body whose four text fields Gson writes under snake_case JSON keys, for example
 * chassisNumber as chassis_number.
 */
package com.ixlevio.fastag.model

import com.google.gson.annotations.SerializedName

data class FastagGenerateCerti(
    @SerializedName("name")
    val name: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("vehicle_make")
    val vehicleMake: String,
    @SerializedName("chassis_number")
    val chassisNumber: String
)
