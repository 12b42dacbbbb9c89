/*
 * Builds a standalone view for one TodayReport, filling in distance, travel time and stopped time.
 */
package com.ixlevio.vehicle1

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.ixlevio.R
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.landing.vehiclefragment.model.TodayReport

class TodayReportViewInflater(private val todayReport: TodayReport) {

    fun createView(inflater: LayoutInflater, resources: Resources): View {
        // It is inflated with no parent, so the layout's root layout_ attributes are ignored.
        val view = inflater.inflate(R.layout.view_today_report, null).also {
            // A null distance shows "-".
            it.findViewById<TextView>(R.id.distance).text =
                todayReport.distance?.getStringValueWithUnit() ?: "-"
            // Times are divided by 1000 before formatting, so 5400000 becomes 5400; a null time is
            // passed on as null.
            it.findViewById<TextView>(R.id.travel_time).text =
                TimeUtils.formatHrsMin(todayReport.runningTime?.div(1000), resources)
            it.findViewById<TextView>(R.id.stopped_time).text =
                TimeUtils.formatHrsMin(todayReport.stoppageTime?.div(1000), resources)
        }
        return view
    }
}
