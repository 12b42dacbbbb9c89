/*
 * Turns asset input responses into an ordered map from formatted receive time to a fuel or
 * temperature reading, computed on the Default dispatcher.
 */
package com.ixlevio.reports.asset.util

import javax.inject.Inject

import com.ixlevio.constants.DateFormats
import com.ixlevio.reports.asset.model.AssetInputResponseData
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AssetReportUtil @Inject constructor() {
    private var reportType: String? = null

    suspend fun getAssetReportMap(
        reportType: String,
        reports: List<AssetInputResponseData>
    ): LinkedHashMap<String, Float> = withContext(Dispatchers.Default) {
        this@AssetReportUtil.reportType = reportType
        val assetReportMap: LinkedHashMap<String, Float> = LinkedHashMap()
        reports.forEach {
            // Only "fuel_report" selects fuelValue; any other type reads temperatureValue, and a
            // missing reading becomes 0.
            val value =
                if (this@AssetReportUtil.reportType == "fuel_report") it.fuelValue ?: 0F
                else it.temperatureValue ?: 0F
            // Entries with no location or receive timestamp are skipped; if two times format
            // alike, the key keeps its first position but takes the later value.
            val receivedTs = it.location?.receivedTs ?: return@forEach
            val time = formatTime(receivedTs.toLong())
            assetReportMap[time] = value
        }
        assetReportMap
    }

    private fun formatTime(ts: Long): String {
        return DateFormats.fuelReportTime().format(Date(ts))
    }
}
