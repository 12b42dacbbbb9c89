package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import com.google.gson.annotations.SerializedName

class PgResponseNew {
    @SerializedName("pg_status")
    var pgStatus: Int? = null

    @SerializedName("all_modes_disabled")
    var allModesDisabled: Boolean? = null

    @SerializedName("yap_account_balance")
    var yapAccountBalance: String? = null

    @SerializedName("last_txn_details")
    var lastTxnDetails: LastTxnDetails? = null

    @SerializedName("account_details")
    var accountDetails: List<AccountDetail>? = null

    class LastTxnDetails {
        @SerializedName("processing")
        var processing: Boolean? = null

        @SerializedName("amount")
        var amount: Double? = null
    }

    class AccountDetail {
        @SerializedName("title")
        var title: String? = null

        @SerializedName("content")
        var content: Content? = null
    }

    class Content {
        @SerializedName("upi_address")
        var upiAddress: String? = null

        @SerializedName("account_name")
        var accountName: String? = null

        @SerializedName("account_number")
        var accountNumber: String? = null

        @SerializedName("account_type")
        var accountType: String? = null

        @SerializedName("bank_name")
        var bankName: String? = null

        @SerializedName("ifsc_code")
        var ifscCode: String? = null
    }
}
