/*
 * Gson request body for a delivery address, with each nullable field written under the snake_case
 * JSON key named in its @SerializedName.
 */
package com.ixlevio.deliveryaddress.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DeliveryAddressRequest(
    @SerializedName("city")
    val city: String?,
    @Expose
    @SerializedName("state")
    val state: Int?,
    @Expose
    @SerializedName("pincode")
    val pincode: Int?,
    @Expose
    @SerializedName("house_number")
    val house_number: String?,
    @Expose
    @SerializedName("address_line_1")
    val address_line_1: String?
)
