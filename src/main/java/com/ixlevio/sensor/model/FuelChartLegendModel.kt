/*
 * Pairs a fuel chart series name with the drawable shown in its legend.
 */
package com.ixlevio.sensor.model

import android.graphics.drawable.Drawable

data class FuelChartLegendModel(
    val chartName: String?,
    val legendDrawable: Drawable?
)
