/*
 * Maps a server response of six optional purchase and service links onto nullable fields by their
 * JSON keys, read through Gson's SerializedName annotations. A key that is absent from the JSON
 * leaves its field null.
 */
package com.ixlevio.landing.dashboard.model.offercard

import com.google.gson.annotations.SerializedName

/**
 * Each field stays nullable, so callers must handle a missing link before they use it.
 */
data class MarketCardResponse(
        @SerializedName("buy_gps")
        val buyGpsUrl: String?,

        @SerializedName("buy_fastag")
        val buyFastagUrl: String?,

        @SerializedName("buy_insurance")
        val buyInsuranceUrl: String?,

        @SerializedName("expense_card")
        val expenseCardUrl: String?,

        @SerializedName("buy_tyres")
        val buyTyresUrl: String?,

        @SerializedName("buy_sell_vehicles")
        val buySellVehiclesUrl: String?
)
