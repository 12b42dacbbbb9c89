package com.ixlevio.accesscontrol.model

import com.google.gson.annotations.SerializedName

data class TripsPermissions(
    @SerializedName("read")
    val isReadable: Boolean? = false,
    @SerializedName("write")
    val isWritable: Boolean? = false,
)
