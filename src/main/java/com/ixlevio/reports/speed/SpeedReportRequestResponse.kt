/*
 * Speed report parsed by Gson: distance in five speed bands, each a UnitModel, plus the speed
 * unit.
 */
package com.ixlevio.reports.speed

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

/**
 * Gson matches the SerializedName keys, not the property names; every constructor parameter has a
 * default, so keys missing from the JSON leave those fields null.
 */
data class SpeedReportRequestResponse(
        @SerializedName("low_with_unit")
        var lowRangeDistance: UnitModel? = null,

        @SerializedName("mid_with_unit")
        var midRangeDistance: UnitModel? = null,

        @SerializedName("high_with_unit")
        var highRangeDistance: UnitModel? = null,

        @SerializedName("higher_with_unit")
        var higherRangeDistance: UnitModel? = null,

        @SerializedName("highest_with_unit")
        var highestRangeDistance: UnitModel? = null,

        @SerializedName("speed_unit")
        var speedUnit: String? = null
)
