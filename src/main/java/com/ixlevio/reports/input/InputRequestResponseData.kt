/*
 * Gson model of an input request's start and end times, read as epoch milliseconds.
 */
package com.ixlevio.reports.input

import com.google.gson.annotations.SerializedName

class InputRequestResponseData {
    @SerializedName("start_time")
    val startTime: Long? = 0L

    @SerializedName("end_time")
    val endTime: Long? = startTime
}
