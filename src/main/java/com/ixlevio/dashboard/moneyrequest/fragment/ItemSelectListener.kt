package com.ixlevio.dashboard.moneyrequest.fragment

import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse

interface ItemSelectListener {
    fun onItemClick(convenienceFeeResponse: ConvenienceFeeResponse.PaymentMethods.Enabled.Method, position: Int)
}
