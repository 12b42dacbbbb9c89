package com.ixlevio.drivers.model.creation

import com.google.gson.annotations.SerializedName

data class ChangeDriverRequest(
    @SerializedName("driver_id")
    val driverId: Long?
)
