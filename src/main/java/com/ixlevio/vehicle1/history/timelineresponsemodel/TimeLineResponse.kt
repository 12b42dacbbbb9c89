/*
 * Gson model of the timeline reply: success flag, start and end coordinates and addresses, a
 * Motion summary and the Timeline entries.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Coordinates stay raw strings rather than LatLng, and success is a nullable Boolean, so null
 * needs its own check.
 */
data class TimeLineResponse(
    @SerializedName("success")
    @Expose
    var successat: Boolean? = null,
    @SerializedName("coordinate_at_st")
    @Expose
    var coordinateAtSt: String? = null,
    @SerializedName("location_at_starttime")
    @Expose
    var locationAtStarttime: String? = null,
    @SerializedName("coordinate_at_et")
    @Expose
    var coordinateAtEt: String? = null,
    @SerializedName("location_at_endtime")
    @Expose
    var locationAtEndtime: String? = null,
    @SerializedName("motion")
    @Expose
    var motion: Motion? = null,
    @SerializedName("timeline")
    @Expose
    var timeline: List<Timeline>? = null
)
