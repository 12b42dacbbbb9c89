/*
 * Builds the data for a vehicle-status pie chart and its center label, and publishes the results
 * through two LiveData fields. fetchPieChartData gathers five status counts from
 * VehicleFragmentDataManager and turns them into VehicleStatsModel rows. It hands those rows to
 * buildChart for the chart, then publishes the rows themselves. buildCenterLabel works separately:
 * it reads the manager's full vehicle list when called, not the fetched counts, so the center
 * total and the slice sum come from different sources.
 */
package com.ixlevio.dashboard.piechart

import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ViewPortHandler
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DashboardPieChartViewModel : ViewModel() {

    /**
     * Holds the latest chart built by buildChart, and is only ever assigned through .value, which
     * needs the main thread.
     */
    private val chartData = MutableLiveData<PieData>()
    /**
     * Holds the five status rows, or an empty list when resources are missing, and is published
     * after the chart.
     */
    private val statsLiveData = MutableLiveData<List<VehicleStatsModel>>()

    fun fetchPieChartData(resources: Resources?) {
        // Without resources no labels can be built, so a single grey placeholder slice is shown
        // and the stats list is cleared at once.
        if (resources == null) {
            buildChart(emptyList())
            statsLiveData.value = emptyList()
            return
        }

        // Runs on Main because both LiveData fields are assigned with .value, which must happen on
        // the main thread; the awaits suspend without blocking it.
        viewModelScope.launch(Dispatchers.Main) {
            val statsList = ArrayList<VehicleStatsModel>()
            // Each count is awaited in turn, so the queries run one after another. Labels are the
            // status text followed by the count in parentheses, so a count of 4 yields the running
            // text plus " (4)".
            val runningCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(3).await().size
            val runningStat = VehicleStatsModel(
                resources.getString(R.string.running_text) + " (" + runningCount + ")",
                runningCount,
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.running_color
                ),
                4,
                AnalyticsConstants.getRunningAnalyticsEvent()
            )

            val stoppedCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(1).await().size
            val stoppedStat = VehicleStatsModel(
                resources.getString(R.string.stopped_text) + " (" + stoppedCount + ")",
                stoppedCount,
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.stopped_color
                ),
                5,
                AnalyticsConstants.getStoppedAnalyticsEvent()
            )

            val deviceOfflineCount = VehicleFragmentDataManager.getInstance().getFilteredVehicles(6).await().size
            val deviceOfflineStat = VehicleStatsModel(
                resources.getString(R.string.device_offline_text) + " (" + deviceOfflineCount + ")",
                deviceOfflineCount,
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.device_offline_color
                ),
                10,
                AnalyticsConstants.getOfflineAnalyticsEvent()
            )

            // Unlike the filtered counts above, this count comes from the vehicles with no GPS,
            // and the expired count below is returned directly rather than taken from a list size.
            val noDeviceCount = VehicleFragmentDataManager.getInstance().getVehiclesWithNoGps().await().size
            val noDeviceStat = VehicleStatsModel(
                resources.getString(R.string.no_device_text) + " (" + noDeviceCount + ")",
                noDeviceCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.no_device_color),
                11,
                AnalyticsConstants.getNoDeviceAnalyticsEvent()
            )

            val expiredCount = VehicleFragmentDataManager.getInstance().getExpiredVehiclesCount().await()
            val expiredStat = VehicleStatsModel(
                resources.getString(R.string.expired_text) + " (" + expiredCount + ")",
                expiredCount,
                ContextCompat.getColor(LocoApplication.getInstance(), R.color.expired_color),
                12,
                AnalyticsConstants.getExpiredAnalyticsEvent()
            )
            // The order of insertion sets both the slice order and the order of the published
            // rows.
            statsList.add(runningStat)
            statsList.add(stoppedStat)
            statsList.add(deviceOfflineStat)
            statsList.add(noDeviceStat)
            statsList.add(expiredStat)

            val totalCount = runningCount + stoppedCount + deviceOfflineCount +
                noDeviceCount + expiredCount
            // With every count at zero the chart would have no slices, so the grey placeholder is
            // used instead; the zero-count rows are still published below.
            if (totalCount == 0) {
                buildChart(emptyList())
            } else {
                buildChart(statsList)
            }
            statsLiveData.value = statsList
        }
    }

    private fun buildChart(statsList: List<VehicleStatsModel>) {
        val pieEntries = ArrayList<PieEntry>()
        val colors = ArrayList<Int>()

        // An empty list yields one full-circle grey slice with a value of 100.
        if (statsList.isEmpty()) {
            colors.add(ContextCompat.getColor(LocoApplication.getInstance(), R.color.greybg))
            pieEntries.add(PieEntry(100f))
        } else {
            for (stat in statsList) {
                // Zero counts are skipped for entries and colors together, which keeps the two
                // lists aligned by index; counts of 3, 0, 2, 0, 0 give entries [3, 2] with the
                // running and offline colors.
                if (stat.count == 0) continue
                pieEntries.add(PieEntry(stat.count.toFloat()))
                colors.add(stat.color)
            }
        }

        val dataSet = PieDataSet(pieEntries, "")
        dataSet.colors = colors
        // Slice values are not drawn and the value text is transparent, so the numbers stay hidden
        // even though a text size and a formatter are set.
        dataSet.setDrawValues(false)

        val pieData = PieData(dataSet)
        pieData.setValueTextSize(12f)
        pieData.setValueTextColor(Color.TRANSPARENT)
        pieData.setValueFormatter { value, entry, dataSetIndex, viewPortHandler ->
            formatChartValue(value, entry, dataSetIndex, viewPortHandler)
        }
        chartData.value = pieData
    }

    fun getChartData(): LiveData<PieData> = chartData

    fun getStatsLiveData(): LiveData<List<VehicleStatsModel>> = statsLiveData

    /**
     * Returns the total vehicle count with the localized "all" text on a second line, or an empty
     * span when there are no resources.
     */
    fun buildCenterLabel(resources: Resources?): SpannableString {
        if (resources == null) return SpannableString("")

        val totalVehicles = getVehicleCount()
        val allText = resources.getString(R.string.all_text)
        // The number's character count bounds the first group of spans; 128 vehicles gives spans
        // over indices 0 to 3.
        val totalVehiclesLength = totalVehicles.toString().length
        val ss = SpannableString(totalVehicles.toString() + "\n" + allText)

        // The number is styled 20dp, dark and bold; dp is converted to pixels because
        // AbsoluteSizeSpan with a single int argument takes pixels.
        ss.setSpan(
            AbsoluteSizeSpan(
                DeviceUtils.dpToPx(
                    20f, LocoApplication.getInstance()
                ).toInt()
            ), 0, totalVehiclesLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.listprimary_black
                )
            ), 0, totalVehiclesLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            StyleSpan(Typeface.BOLD), 0, totalVehiclesLength, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // The caption is styled from its first occurrence to the end, at 14dp in light grey.
        ss.setSpan(
            AbsoluteSizeSpan(
                DeviceUtils.dpToPx(
                    14f, LocoApplication.getInstance()
                ).toInt()
            ), ss.indexOf(allText), ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        ss.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    LocoApplication.getInstance(), R.color.smalltext_lightgrey_54
                )
            ), ss.indexOf(allText), ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return ss
    }

    /**
     * Counts the manager's current vehicle list, independent of the status counts fetched above.
     */
    fun getVehicleCount(): Int {
        val vehicles = VehicleFragmentDataManager.getInstance().getDataList()
        return if (vehicles.isEmpty()) 0 else vehicles.size
    }

    companion object {
        /**
         * Truncates rather than rounds, so 7.9 becomes "7"; the entry, index and handler arguments
         * are ignored.
         */
        private fun formatChartValue(
            value: Float,
            entry: Entry?,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            return value.toInt().toString()
        }
    }
}
