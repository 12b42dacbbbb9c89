package com.ixlevio.callback

data class DateRangePair<F, S>(val firstParam: F, val secondParam: S)
