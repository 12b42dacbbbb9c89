package com.ixlevio.reports.stoppage

import com.google.gson.annotations.SerializedName

/** One stop of a vehicle in the stoppage report: when it stood, for how long (seconds) and where. */
class StoppageReportRequestResponse {
    @SerializedName("start_time")
    var startTime: Long? = null

    @SerializedName("end_time")
    var endTime: Long? = null

    @SerializedName("duration")
    var duration: String? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("lat")
    var lat: Double? = null

    @SerializedName("lng")
    var lng: Double? = null
}
