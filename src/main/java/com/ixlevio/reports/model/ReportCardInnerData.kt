package com.ixlevio.reports.model

import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel

data class ReportCardInnerData(
    @SerializedName("distance")
    var distanceWithUnit: UnitModel? = null,
    @SerializedName("max_speed")
    var maxSpeedWithUnit: UnitModel? = null,
    @SerializedName("avg_speed")
    var avgSpeedWithUnit: UnitModel? = null,
    @SerializedName("stoppages")
    var stoppages: Double? = null,
    @SerializedName("trips")
    var trips: Int? = null,
    @SerializedName("fuel")
    var fuel: Double? = null,
    @SerializedName("temperature")
    var temperature: Double? = null,
    @SerializedName("compressor")
    var compressor: Double? = null,
    @SerializedName("ac")
    var ac: Double? = null,
    @SerializedName("door")
    var door: Double? = null,
    @SerializedName("drum")
    var drum: Double? = null,
    @SerializedName("ignition")
    var ignition: Double? = null,
    @SerializedName("obd_fuel")
    var obdFuelValueWithUnit: String? = null
)
