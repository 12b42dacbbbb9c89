/*
 * Gson response wrapper that holds a success flag and a DeviceDetails payload, both nullable.
 */
package com.ixlevio.vehicle1.model

import com.google.gson.annotations.SerializedName

data class DeviceDetailResponseModel(
        @SerializedName("success") val success: Boolean?,
        @SerializedName("data") val data: DeviceDetails?
)
