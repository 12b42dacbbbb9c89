/*
 * Gson model of an ETA reply: distance with unit, an encoded polyline string and an eta number.
 * Each field stays null when it is missing from the JSON.
 */
package com.ixlevio.vehicle1.eta.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

class ETAResponse {

    @SerializedName("distance_with_unit")
    var distance: UnitModel? = null

    @SerializedName("polyline_points")
    var polylinePoints: String? = null

    @SerializedName("eta")
    var eta: Int? = null
}
