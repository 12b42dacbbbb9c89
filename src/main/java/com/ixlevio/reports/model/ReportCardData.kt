package com.ixlevio.reports.model

import com.google.gson.annotations.SerializedName

data class ReportCardData(
    @SerializedName("card_type")
    var cardType: Int? = null,
    @SerializedName("data")
    var reportCardInnerData: ReportCardInnerData? = null,
    var vehicleId: Long? = null
)
