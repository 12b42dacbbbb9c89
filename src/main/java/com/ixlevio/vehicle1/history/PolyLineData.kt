package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

// JSON object representing a single point in list is represented as PolyLineData.
data class PolyLineData(
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("orientation") var orientation: Float? = null,
    @SerializedName("speed_with_unit") var speed: UnitModel? = null,
    @SerializedName("time") var time: Long? = null

) {
    // Convenient accessor latitude
    val latitudeText: String?
        get() = latitude

    // Convenient accessor longitude
    val longitudeText: String?
        get() = longitude
}
