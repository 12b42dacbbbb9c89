/*
 * Formats fuel axis values as the raw float plus " L"; for example, 12.5 becomes "12.5 L".
 */
package com.ixlevio.chart.format

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.IAxisValueFormatter

class FuelAxisFormatter : IAxisValueFormatter {
    override
    fun getFormattedValue(value: Float, axis: AxisBase): String {
        return "$value L"
    }

}
