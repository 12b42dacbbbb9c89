package com.ixlevio.chart.format

import com.github.mikephil.charting.c.a
import com.github.mikephil.charting.e.d_2

class FuelAxisFormatter : d_2 {
    override
    fun a(value: Float, axis: a): String {
        return "$value L"
    }

}
