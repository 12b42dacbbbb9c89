package com.ixlevio.chart.format

import android.content.Context
import com.github.mikephil.charting.d.n
import com.github.mikephil.charting.e.f_2
import com.github.mikephil.charting.j.j_2
import com.ixlevio.R

class FuelValueFormatter(private val context: Context) : f_2 {
    override fun a(
        value: Float,
        entry: n?,
        dataSetIndex: Int,
        viewPortHandler: j_2?
    ): String {
        return context.getString(R.string.fuel_in_l,value.toString())
    }
}
