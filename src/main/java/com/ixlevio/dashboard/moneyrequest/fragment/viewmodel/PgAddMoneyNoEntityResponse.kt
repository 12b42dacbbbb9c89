package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

data class PgAddMoneyNoEntityResponse(
    @SerializedName("error_enum")
    val errorEnum: Int? = null,
    @SerializedName("max_amount")
    val maxAmount: Double? = null
)
