/*
 * Gson model of a timeline's motion summary: distance, running, stoppage and offline time, and
 * average speed.
 */
package com.ixlevio.vehicle1.history.timelineresponsemodel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Distance and speed use UnitModel, while the three durations use ValueUnitDataClass; each stays
 * null when its key is absent.
 */
data class Motion(
    @SerializedName("distance")
    @Expose
    var totalDistance: UnitModel? = null,
    @SerializedName("running_time")
    @Expose
    var totalRunningTime: ValueUnitDataClass? = null,
    @SerializedName("stoppage_time")
    @Expose
    var totalStoppageTime: ValueUnitDataClass? = null,
    @SerializedName("offline_time")
    @Expose
    var offlineTime: ValueUnitDataClass? = null,
    @SerializedName("average_speed")
    @Expose
    var averageSpeed: UnitModel? = null
)
