/*
 * Runs an asset report screen: it maps the report type to a request data type, asks the report
 * fetcher for asset readings over a time range, and shows the reply as a line chart plus a
 * scrolling list. Date range events start a fetch, and "asset_report_received" or
 * "asset_report_failed" bus messages deliver the outcome, which is sent either to the chart and
 * list or to an error state. The last requested range is kept, so a swipe refresh repeats it. The
 * bus subscribers receive nothing until registerBus is called, and unregisterBus undoes it.
 * Tapping a chart point scrolls the list to the matching row.
 */
package com.ixlevio.reports.asset

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.ixlevio.R
import com.ixlevio.binding.FragmentAssetReportBinding
import com.ixlevio.chart.format.ChartBuilder
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.isRtlLocale
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.map.AppMessageException
import com.ixlevio.reports.asset.adapter.AssetReportAdapter
import com.ixlevio.reports.asset.model.AssetInputResponse
import com.ixlevio.reports.asset.model.AssetInputResponseData
import com.ixlevio.reports.asset.util.AssetReportUtil
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.e0.timelabels.SpeedRangeHelper
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AssetReportController(
    val reportType: String?,
    val binding: FragmentAssetReportBinding,
    private val fragmentManager: FragmentManager?,
    private val assetId: Long?
) : SwipeRefreshBaseViewHolder(binding.rootView), OnChartValueSelectedListener {

    @Inject
    lateinit var mContext: Context

    @Inject
    lateinit var httpReportRequest: ReportFetcher

    @Inject
    lateinit var chartBuilder: ChartBuilder

    @Inject
    lateinit var assetReportUtil: AssetReportUtil

    @Inject
    lateinit var reportStore: SpeedRangeHelper

    /**
     * Built on the first non-empty result and reused afterwards, so the list keeps one adapter
     * across fetches.
     */
    private var adapter: AssetReportAdapter? = null
    /**
     * Last requested range, 0 until the first fetch; onRefresh repeats it.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    /**
     * Sent with every fetch: 2 for "temperature_report", 0 for any other type.
     */
    private var dataType: Int = 0
    private var precision: Int = 0

    init {
        // Injection has to come first, because the lateinit fields are read just below and would
        // throw UninitializedPropertyAccessException if still unset.
        AppComponentHolder.getInstance().getReportVisitor().visitTrip(this)
        initEmptyState(binding.rootView)

        emptyStateView.setTexts(
            mContext.getString(R.string.hrs),
            mContext.getString(R.string.vehicle_report_display),
            mContext.getString(R.string.connect_internet_to_view)
        )
        // Loading stays visible until showContent runs in showReportData or in the failure branch.
        showLoading()

        // Must run before any fetch, since fetchReport sends dataType.
        computeChartType()
        computeUnit()
    }

    private fun initChartData(chartDataList: List<AssetInputResponseData>) {
        // Dispatchers.Main posts this block even when the caller is on the main thread, so the
        // chart is built after handleResponse has already filled the list.
        CoroutineScope(Dispatchers.Main).launch {
            val reportMap =
                assetReportUtil.getAssetReportMap(reportType.orEmpty(), chartDataList)
            chartBuilder.prepareAssetLineChart(
                mContext,
                binding.partialAssetReport.assetChart,
                this@AssetReportController,
                reportMap
            )
        }
    }

    private fun computeUnit() {
        precision = when (reportType) {
                    "fuel_report" ->
                        4
                    "temperature_report" ->
                        6
                else -> 0
                    }
        }

    private fun computeChartType() {
        dataType = when {
            reportType == "temperature_report" ->
                2
            reportType == "fuel_report" ->
                0
            else ->
                0
        }
    }

    private fun showReportData(assetData: List<AssetInputResponseData>) {
        // An empty list shows the no-data texts and hides the recycler, while the chart has
        // already been cleared by handleResponse.
        if (assetData.isNotEmpty()) {
            if (adapter == null) {
                adapter = AssetReportAdapter(assetData, reportType)
                val linearLayoutManager = LinearLayoutManager(
                    mContext,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                binding.partialAssetReport.assetReportRecycler.layoutManager = linearLayoutManager
            } else {
                adapter?.setItems(assetData)
            }
            // Set on every pass: on the first pass this attaches the new adapter, and later it
            // reattaches the same instance.
            binding.partialAssetReport.assetReportRecycler.adapter = adapter
            emptyStateView.hideLayout()
            binding.partialAssetReport.assetReportRecycler.show()
        } else {
            emptyStateView.setTexts(
                mContext.getString(R.string.no_data_avl),
                mContext.getString(R.string.stoppage_report),
                ""
            )
            emptyStateView.showLayout()
            binding.partialAssetReport.assetReportRecycler.hide()
        }
        // Called in both branches, so any response that reaches this point ends the loading state.
        showContent()
    }

    private fun fetchReport(startTime: Long, endTime: Long) {
        // With a null assetId, no range is stored and no request is made.
        assetId?.let {
            // The range is stored before the request, so a refresh repeats exactly this range.
            setRange(startTime, endTime)
            httpReportRequest.fetchAssetReport(assetId, dataType, startTime, endTime)
        }
    }

    private fun handleResponse(response: AssetInputResponse?) {
        response?.let {
            val data = it.assetInputResponseDataList
            // A null list leaves the chart and list untouched, while an empty list goes on to
            // showReportData's empty state.
            if (data != null) {
                with(binding) {
                    // Clears the previous points before the coroutine draws new ones.
                    partialAssetReport.assetChart.clear()
                    initChartData(data)
                    showReportData(data)
                }
            }
        }
    }

    private fun setRange(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
    }

    override fun onValueSelected(entry: Entry, highlight: Highlight) {
        // the chart mirrors its points in a right-to-left locale; the list keeps the data's order
        val index = (if (isRtlLocale()) binding.partialAssetReport.assetChart.data.xMax - entry.x else entry.x).toInt()
        binding.partialAssetReport.assetReportRecycler.smoothScrollToPosition(index)
    }

    override fun onNothingSelected() {}

    fun registerBus() = registerEventBus(this)

    fun unregisterBus() = unregisterEventBus(this)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMovementReport(reportEventBus: AppMessageException) {
        val message = reportEventBus.message
        // Messages other than these two are ignored.
        if (message == "asset_report_received") {
            emptyStateView.hideLayout()
            binding.partialAssetReport.parentLayout.show()
            // A null payload reaches handleResponse, which does nothing with it. A non-null
            // payload of another type throws ClassCastException here.
            val response = reportEventBus.`object` as AssetInputResponse?
            handleResponse(response)

        } else if (message == "asset_report_failed") {
            // Ends the loading state before the error texts replace the report.
            showContent()
            binding.partialAssetReport.parentLayout.hide()
            emptyStateView.setTexts(
                mContext.getString(R.string.some_err_occ),
                mContext.getString(R.string.vehicle_report_display),
                mContext.getString(R.string.connect_internet_to_view)
            )
            emptyStateView.showLayout()
        }
    }

    override fun onRefresh() {
        // Before any range has been chosen, this requests 0 to 0.
        fetchReport(startTime, endTime)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        (datePickerBus.`object` as? DateRangePair<Long, Long>)?.let {
            val startTime = it.firstParam
            val endTime = it.secondParam
            showLoading()
            fetchReport(startTime, endTime)
        }
    }
}
