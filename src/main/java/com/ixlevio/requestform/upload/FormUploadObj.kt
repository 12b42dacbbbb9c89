/*
 * Request body for a form upload. Gson writes each field under its snake_case key, and
 * deliveryAddress defaults to null.
 */
package com.ixlevio.requestform.upload

import com.google.gson.annotations.SerializedName

data class FormUploadObj(
    @SerializedName("vehicle_type")
    val vehicleType: Int?,
    @SerializedName("quantity")
    val numberOfVehicles: Int,
    @SerializedName("request_type")
    val serviceType: Int?,
    @SerializedName("delivery_location")
    var deliveryAddress: String? = null
)
