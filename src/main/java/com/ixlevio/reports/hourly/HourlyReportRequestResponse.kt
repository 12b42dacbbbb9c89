/*
 * Holds one hourly report entry as parsed by Gson, which maps the snake_case JSON keys onto these
 * properties. Every parameter has a default, so absent keys leave the value null, or 0.0 for
 * duration. Start and end are epoch milliseconds, as the adapter reads them.
 */
package com.ixlevio.reports.hourly

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.user.data.model.UnitModel

data class HourlyReportRequestResponse(
    @SerializedName("location")
    var location: Location? = null,

    @SerializedName("start_time")
    var startTs: Long? = null,

    @SerializedName("end_time")
    var endTs: Long? = null,

    @SerializedName("duration")
    var duration: Double = 0.0,

    @SerializedName("max_speed_with_unit")
    var maxSpeed: UnitModel? = null,

    @SerializedName("avg_speed_with_unit")
    var avgSpeed: UnitModel? = null,

    @SerializedName("distance_travelled_with_unit")
    var distanceTravelled: UnitModel? = null
)
