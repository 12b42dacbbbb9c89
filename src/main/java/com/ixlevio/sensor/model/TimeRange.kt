package com.ixlevio.sensor.model

import com.google.gson.annotations.SerializedName

data class TimeRange(
    @SerializedName("start_ts")
    val startTs: Long,
    @SerializedName("end_ts")
    val endTs: Long
)
