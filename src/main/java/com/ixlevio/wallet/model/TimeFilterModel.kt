package com.ixlevio.wallet.model

class TimeFilterModel {
    var value: String? = null
    var isSelectedDate: Boolean = false
}
