package com.ixlevio.reportsui.navigation

import android.app.Activity
import android.content.Intent
import com.ixlevio.reports.activity.SubReportActivity
import javax.inject.Inject

/** Opens the report screen of a report card: SubReportActivity shows the report whose key the intent carries. */
class SettingsStore @Inject constructor() {

    fun openVehicleReport(activity: Activity, vehicleId: Long?, cardType: Int) {
        val key = reportKeys.getOrNull(cardType) ?: return
        activity.startActivity(Intent(activity, SubReportActivity::class.java).putExtra(key, vehicleId ?: 0L))
    }

    companion object {
        // By card type, as the report cards name them
        private val reportKeys = listOf(
            "speed_report", "hourly_report", "stoppage_report", "movement_report", "fuel_report", "engine_report",
            "temperature_report", "compressor_report", "ac_report", "door_report", "drum_report", "obd_fuel_report"
        )
    }
}
