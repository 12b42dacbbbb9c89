/*
 * Gson model for running time, stoppage time and a distance with its unit; every field defaults to
 * null when its key is missing.
 */
package com.ixlevio.landing.vehiclefragment.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class TodayReport(
    @SerializedName("running_time") val runningTime: Long? = null,
    @SerializedName("stoppage_time") val stoppageTime: Long? = null,
    @SerializedName("distance_with_unit") val distance: UnitModel? = null,
)
