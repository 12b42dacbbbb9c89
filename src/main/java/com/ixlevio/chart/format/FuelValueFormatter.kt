/*
 * Formats fuel line values drawn on the chart. It passes the value's string form, such as "12.5",
 * into the fuel_in_l string resource, resolved through the held Context.
 */
package com.ixlevio.chart.format

import android.content.Context
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ixlevio.R

class FuelValueFormatter(private val context: Context) : IValueFormatter {
    override fun getFormattedValue(
        value: Float,
        entry: Entry?,
        dataSetIndex: Int,
        viewPortHandler: ViewPortHandler?
    ): String {
        return context.getString(R.string.fuel_in_l,value.toString())
    }
}
