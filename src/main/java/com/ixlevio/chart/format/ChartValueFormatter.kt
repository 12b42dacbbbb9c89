package com.ixlevio.chart.format

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler

class ChartValueFormatter : IValueFormatter {
    /**
     * Called when a value (from labels inside the chart) is formatted
     * before being drawn.
     *
     * @param value           The value to be formatted
     * @param entry           The entry object containing all information related to the
     * entry
     * @param dataSetIndex    The index of the DataSet the entry is in
     * @param viewPortHandler provides information about the current chart state (scale, translation, ...)
     * @return The formatted label ready for being drawn
     */
    override fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, viewPortHandler: ViewPortHandler):String {
        return formatValue(value)
    }

    // Whole numbers are shown without a fractional part
    private fun formatValue(value: Float):String{
        // Whole floats drop the fraction: 3.0f draws as "3", 2.5f as "2.5". Values beyond the Int
        // range saturate at Int.MAX_VALUE or Int.MIN_VALUE on toInt.
        return if (value % 1 == 0f) value.toInt().toString() else value.toString()
    }

}
