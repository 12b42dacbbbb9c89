package com.ixlevio.chart.format

import com.github.mikephil.charting.c.a
import com.github.mikephil.charting.e.d_2
import com.ixlevio.core.date.format.dateTimeAmPmFormat
import java.util.concurrent.TimeUnit

class TimeAxisFormatter : d_2 {

    override

    fun a(value: Float, axis: a?): String {
        // The axis value is scaled by 1000 before being formatted as a date
        return dateTimeAmPmFormat.format(TimeUnit.MILLISECONDS.toMicros(value.toLong()))
    }
}
