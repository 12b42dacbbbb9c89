package com.ixlevio.chart.format

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.ixlevio.core.date.format.dateTimeAmPmFormat
import java.util.concurrent.TimeUnit

class TimeAxisFormatter : IAxisValueFormatter {

    override

    /**
     * toLong drops the fractional part before the ×1000 step, e.g. 5000.7f → 5000 → 5000000.
     */
    fun getFormattedValue(value: Float, axis: AxisBase?): String {
        // The axis value is scaled by 1000 before being formatted as a date
        return dateTimeAmPmFormat.format(TimeUnit.MILLISECONDS.toMicros(value.toLong()))
    }
}
