/*
 * Loads a vehicle's speed report for a time range, then draws a bar chart of distance per speed
 * band and fills the summary list. Requests go out through ReportFetcher, and answers come back
 * later as event-bus messages, which reach getSpeedReport only while registerBus is in effect. A
 * successful result flows through loadRangeValues into speedByRange, then into drawChart and
 * updateSummary. Date-picker events and pull-to-refresh both call loadReport, which stores the
 * range so a later refresh repeats it.
 */
package com.ixlevio.reports.speed

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.R
import com.ixlevio.binding.SpeedReportBinding
import com.ixlevio.chart.format.ChartBuilder
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.isRtlLocale
import com.ixlevio.core.helper.show
import com.ixlevio.map.AppMessageException
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.e0.timelabels.SpeedRangeHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class SpeedReportHolder(
    private val vehicleId: Long,
    private val binding: SpeedReportBinding, private val fragmentManager: FragmentManager
) : SwipeRefreshBaseViewHolder(binding.root), OnChartValueSelectedListener {
    @Inject
    lateinit var chartBuilder: ChartBuilder

    @Inject
    lateinit var httpReportRequest: ReportFetcher

    @Inject
    lateinit var reportUtil: SpeedRangeHelper
    /**
     * Range of the most recent request, kept so onRefresh can repeat it.
     */
    private var startTs: Long = 0
    private var endTs: Long = 0

    private var adapter: SpeedReportAdapter? = null
    private var layoutManager: LinearLayoutManager? = null
    /**
     * Maps band label to distance in insertion order, since mutableMapOf keeps that order;
     * drawChart turns the order into bar positions.
     */
    private val speedByRange: MutableMap<String, Float> = mutableMapOf()


    init {
        // Injection has to come first: reportUtil is read later in this block and, being lateinit,
        // throws if still unset.
        AppComponentHolder.getInstance().getReportVisitor().visitSpeed(this)
        initEmptyState(binding.root)
        emptyStateView.setTexts(
            binding.root.context.getString(R.string.no_internet),
            binding.root.context.getString(R.string.speed_dis_report),
            binding.root.context.getString(R.string.connect_internet_to_view)
        )
        showLoading()
        // The first load uses the range from reportUtil until the user picks another one.
        val defaultStartTime: Long = reportUtil.dayEndMillis()
        val defaultEndTimes: Long = reportUtil.currentMillis()
        loadReport(defaultStartTime, defaultEndTimes)
    }

    /**
     * Rebuilds speedByRange from the first response in the list; a null list leaves the map empty.
     * Labels from reportUtil.speedLabels() are matched against the five phrased band names. A band
     * gets an entry only if its label is listed and its distance value is non-null, and entries
     * follow the order of speedLabels().
     */
    private fun loadRangeValues(reportResponse: List<SpeedReportRequestResponse>?) {
        speedByRange.clear()
        reportResponse?.let {
            val localSpeedReportResponse: SpeedReportRequestResponse? = reportResponse[0]
            localSpeedReportResponse?.let {
                val lowRangeDistanceTravelled = it.lowRangeDistance
                val midRangeDistanceTravelled = it.midRangeDistance
                val highRangeDistanceTravelled = it.highRangeDistance
                val higherRangeDistanceTravelled = it.higherRangeDistance
                val highestRangeDistanceTravelled = it.highestRangeDistance
                for (speedLabel in reportUtil.speedLabels()) {
                    when (speedLabel) {

                        getPhrasedString(R.string.speed_low) -> lowRangeDistanceTravelled?.value?.let { value ->
                            speedByRange[getPhrasedString(R.string.speed_low
                            )] = value.toFloat()
                        }

                        getPhrasedString(R.string.speed_mid) -> midRangeDistanceTravelled?.value?.let { value ->
                            speedByRange[getPhrasedString(R.string.speed_mid
                            )] = value.toFloat()
                        }

                        getPhrasedString(R.string.speed_high) -> highRangeDistanceTravelled?.value?.let { value ->
                            speedByRange[getPhrasedString(R.string.speed_high
                            )] = value.toFloat()
                        }

                        getPhrasedString(R.string.speed_higher) -> higherRangeDistanceTravelled?.value?.let { value ->
                            speedByRange[getPhrasedString(R.string.speed_higher
                            )] = value.toFloat()
                        }

                        getPhrasedString(R.string.speed_highest) -> highestRangeDistanceTravelled?.value?.let { value ->
                            speedByRange[getPhrasedString(R.string.speed_highest
                            )] = value.toFloat()
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the adapter and a vertical layout manager on the first result, then reuses the
     * adapter through updateData. Only element 0 is read, so the list must be non-empty. The
     * headings are refreshed on every call because their units come from the new data.
     */
    private fun updateSummary(reportResponse: List<SpeedReportRequestResponse>) {
        val data = reportResponse[0]
        if (adapter == null) {
            adapter = SpeedReportAdapter(binding.root.context, data)
            layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.partialSpeedReport.speedReportRecycler.layoutManager = layoutManager
        } else {
            adapter?.updateData(data)
        }

        binding.partialSpeedReport.speedReportRecycler.adapter = adapter

        binding.partialSpeedReport.distanceHeading.text = adapter?.getDistanceLabel()
        binding.partialSpeedReport.speedHeading.text = adapter?.getSpeedLabel()
    }

    override fun onValueSelected(e: Entry, h: Highlight) {

    }

    override fun onNothingSelected() {

    }

    override fun onRefresh() {
        loadReport(startTs, endTs)
    }

    fun registerBus() {
        EventBus.getDefault().register(this)
    }

    fun unregisterBus() {
        EventBus.getDefault().unregister(this)
    }

    private fun setTimeRange(start: Long, end: Long) {
        startTs = start
        endTs = end
    }

    /**
     * Returns nothing; the result arrives later as an AppMessageException event.
     */
    private fun loadReport(start: Long, end: Long) {
        setTimeRange(start, end)
        httpReportRequest.fetchSpeedReport(vehicleId, start, end)
    }


    /**
     * Each map key becomes a label and each value a bar whose x position follows key order.
     * Example with three bands: left-to-right gives x = 0, 1, 2, while RTL gives x = 2, 1, 0, so
     * the first band is drawn rightmost. An empty map clears the chart instead of building one.
     */
    private fun drawChart() {
        val entries = ArrayList<BarEntry>()
        val speedLabels = ArrayList<String>()

        val keys = speedByRange.keys

        // In RTL locales the bars are laid out from the last index down to zero
        var xValue = if (isRtlLocale()) keys.size - 1 else 0
        val increment = if (isRtlLocale()) -1 else 1

        for (item in keys) {
            speedByRange[item]?.let {
                entries.add(BarEntry(xValue.toFloat(), it))
            }
            speedLabels.add(item)
            xValue += increment
        }

        if (speedLabels.size == 0) {
            binding.partialSpeedReport.speedChart.clear()
        } else chartBuilder.showSpeedBarChart(
            binding.root.context,
            binding.partialSpeedReport.speedChart,
            entries, speedLabels, this
        )
    }

    private fun handleReportEvent(reportEventBus: AppMessageException) {
        // Because of type erasure, this safe cast only checks that the payload is a List, not its
        // element type.
        val speedReportEventBusResponse = reportEventBus.`object` as? List<SpeedReportRequestResponse>
        speedReportEventBusResponse?.let { response ->
            loadRangeValues(response)
            drawChart()
            updateSummary(response)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpeedReport(reportEventBus: AppMessageException) {
        // Only these two message strings are handled, and any other AppMessageException is ignored
        // here. Success hides the empty state and shows the report; failure hides the report and
        // shows the empty state with an error text.
        if (reportEventBus.message.equals("speed_report_received")) {
            showContent()
            emptyStateView.hideLayout()

            binding.partialSpeedReport.parentLayout.show()

            handleReportEvent(reportEventBus)
        } else if (reportEventBus.message.equals("speed_report_failed")) {
            showContent()
            binding.partialSpeedReport.parentLayout.hide()
            emptyStateView.setTexts(
                binding.root.context.getString(R.string.some_err_occ),
                binding.root.context.getString(R.string.speed_dis_report),
                binding.root.context.getString(R.string.connect_internet_to_view)
            )
            emptyStateView.showLayout()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        val timePair = datePickerBus.`object`
        // As above, the cast cannot check the Long type arguments at run time.
        val timePairResponse = timePair as? DateRangePair<Long, Long>

        timePairResponse?.let { pair ->
            val startTs = pair.firstParam
            val endTs = pair.secondParam

            showLoading()
            loadReport(startTs, endTs)
        }
    }
}
