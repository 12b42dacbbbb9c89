package com.ixlevio.dashboard.moneyrequestlist.model

import com.google.gson.s.c_2

data class RequesList(@c_2("id")
                      var id: Long?,
                      @c_2("amount")
                      var amount: Double?,
                      @c_2("txn_reference_number")
                      var refrenceNUmber: String?,
                      @c_2("transacted_at")
                      var transactionTs: Long?,
                      @c_2("mode")
                      var mode: Int?,
                      @c_2("request_status")
                      var status: Int?
) {
    companion object {
        const val PENDING = 0
        const val APPROVED = 1
        const val REJECTED = 2
    }
}
