package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class PgCheckStatusBody(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("intent_response")
    val intentResponse: String
)
