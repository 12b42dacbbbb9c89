/*
 * Drives an input report card: a chosen date range triggers a fetch, and the result comes back
 * over EventBus to fill the chart and the expandable list. A non-empty response is grouped on a
 * BackgroundWorker, which posts an InputEventBus back to the main thread. There, showReportData
 * regroups it, rebuilds keyList and flatPositions, and binds the adapter, the chart and the group
 * click handler. Empty or failed responses show the empty state with pull-to-refresh text. Events
 * arrive only between resume and pause, and a refresh repeats the last range.
 */
package com.ixlevio.reports.input

import android.content.Context
import android.util.SparseIntArray
import android.view.LayoutInflater
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevio.R
import com.ixlevio.binding.InputReportBinding
import com.ixlevio.chart.format.ChartBuilder
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.worker.BackgroundWorker
import com.ixlevio.map.AppMessageException
import com.ixlevio.e0.reportfetch.ReportFetcher
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InputReportFragmentController(
    private val type: String,
    val binding: InputReportBinding,
    private val inflater: LayoutInflater,
    private val vehicleId: Long
) : BaseInputReportController(binding), LifecycleObserver {
    var mContext: Context = binding.root.context
        private set

    @Inject
    lateinit var chartsBuilder: ChartBuilder

    @Inject
    lateinit var httpReportRequest: ReportFetcher

    @Inject
    lateinit var inputReportUtil: InputReportProcessor

    /**
     * Created on the first non-empty result and reused afterwards through updateData.
     */
    private var inputReportAdapter: InputReportExpandableAdapter? = null
    /**
     * Last requested range. Both stay 0 until a date range is picked, so an earlier refresh asks
     * for 0 to 0.
     */
    private var startTs: Long = 0
    private var endTs: Long = 0

    init {
        AppComponentHolder.getInstance().getAppInjector().injectInputReportFragmentController(this)
        // Starts with offline texts and a loading state until a response arrives.
        initEmptyState(binding.root)
        emptyStateView.setTexts(
            mContext.getString(R.string.no_internet),
            mContext.getString(R.string.vehicle_report_display),
            mContext.getString(R.string.connect_internet_to_view)
        )
        showLoading()
        binding.partialInputReport.inputReportExpandLv.setOnScrollListener(object :
            android.widget.AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: android.widget.AbsListView, scrollState: Int) {}
            override fun onScroll(
                listView: android.widget.AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Pull-to-refresh is only allowed while the list is scrolled to its top
                val topRowVerticalPosition =
                    if (listView.childCount == 0) 0 else binding.partialInputReport.inputReportExpandLv.getChildAt(0)?.top
                // With no rows the top counts as 0, which enables refresh. A null first child
                // leaves the swipe state unchanged.
                topRowVerticalPosition?.let { swipeContainer.isEnabled = it >= 0 }
            }
        })
    }

    private fun showReportData(dataList: List<InputRequestResponseData>?) {
        // Null or empty input shows the empty state and hides the list, while the chart and
        // adapter keep their previous data.
        if (dataList.isNullOrEmpty()) {
            emptyStateView.setTexts(
                mContext.getString(R.string.no_data_avl),
                mContext.getString(R.string.vehicle_report_display),
                ""
            )
            emptyStateView.showLayout()
            binding.partialInputReport.inputReportExpandLv.hide()
        } else {
            // Order matters: the adapter and chart read dataMap and keyList, which
            // prepareAdapterData must set first.
            prepareAdapterData(dataList)
            setupAdapterAndCharts()
            // Sets a fresh group click listener on each load, replacing the previous one.
            setGroupClickListener(binding.partialInputReport.inputReportChart)
            showContent()
            binding.partialInputReport.inputReportExpandLv.show()
            showExpandableList()
        }
    }

    private fun prepareAdapterData(dataList: List<InputRequestResponseData>) {
        dataMap = inputReportUtil.groupRequests(dataList)
        keyList = ArrayList(dataMap.keys)
        // A fresh array for each load, so positions from the previous data do not linger.
        flatPositions = SparseIntArray()
        refreshFlatPositions()
    }

    private fun requestInputReport(inputType: String, stTs: Long, edTs: Long) {
        // Stored before the fetch so that onRefresh can repeat this range.
        setTimeRange(stTs, edTs)
        // Unrecognised report types send type id 0.
        httpReportRequest.fetchInputReport(
            vehicleId,
            // Input type id of the selected report
            when (inputType) {
                "engine_report" -> 1
                "ac_report" -> 4
                "compressor_report" -> 3
                "door_report" -> 5
                "drum_report" -> 6
                else -> 0
            },
            stTs,
            edTs
        )
    }

    private fun updateFromBus(list: List<InputRequestResponseData>) {
        if (list.isNotEmpty()) {
            // Runs on the background worker. The map set here is replaced once showReportData
            // regroups the same list on the main thread.
            dataMap = inputReportUtil.groupRequests(list)
            // Posts the raw list, not the grouped map, and onEventMainThread receives it on the
            // main thread.
            EventBus.getDefault().post(InputEventBus("internal_bus", list))
        }
    }

    private fun setupAdapterAndCharts() {
        // The run branch runs only while no adapter exists yet. updateData returns Unit, so an
        // existing adapter just gets the new map.
        inputReportAdapter?.updateData(dataMap) ?: run {
            inputReportAdapter =
                InputReportExpandableAdapter(mContext, inflater, dataMap, type)
            binding.partialInputReport.inputReportExpandLv.setAdapter(inputReportAdapter)
        }
        // Passes this controller, which implements OnChartValueSelectedListener, together with the
        // same dataMap and keyList the list uses.
        chartsBuilder.showInputReportBarChart(
            mContext,
            binding.partialInputReport.inputReportChart,
            dataMap,
            keyList,
            this
        )
    }

    private fun showExpandableList() {
        emptyStateView.hideLayout()
        binding.partialInputReport.inputReportExpandLv.show()
    }

    private fun showErrorState(title: String, subTitle: String, noData: String) {
        emptyStateView.setTexts(title, subTitle, noData)
        emptyStateView.showLayout()
        binding.partialInputReport.inputReportExpandLv.hide()
        showContent()
    }

    private fun setTimeRange(stTs: Long, edTs: Long) {
        startTs = stTs
        endTs = edTs
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInputReport(reportEventBus: AppMessageException) {
        // Other messages on this event type are ignored.
        if (reportEventBus.message == "input_report_received") {
            // A payload of another type, or a null list, does nothing and leaves the screen as it
            // is.
            val inputRequestResponse = reportEventBus.`object` as? InputRequestResponse
            inputRequestResponse?.inputRequestResponseDataList?.let {
                if (it.isNotEmpty()) {
                    BackgroundWorker { updateFromBus(it) }
                } else {
                    // Clears the list's groups before the empty state is shown.
                    inputReportAdapter?.updateData(HashMap())
                    showErrorState(
                        mContext.getString(R.string.no_data_avl),
                        mContext.getString(R.string.stoppage_report),
                        mContext.getString(R.string.pull_to_refresh)
                    )
                }
            }
        } else if (reportEventBus.message == "input_report_failed") {
            showErrorState(
                mContext.getString(R.string.some_err_occ),
                mContext.getString(R.string.movement_report_display),
                mContext.getString(R.string.pull_to_refresh)
            )
        }
    }

    /**
     * Only a DateRangePair payload starts a fetch, and its generic types are not checked at run
     * time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        (datePickerBus.`object` as? DateRangePair<Long, Long>)?.let {
            val (first, second) = it
            showLoading()
            requestInputReport(type, first, second)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(inputEventBus: InputEventBus) {
        if (inputEventBus.message == "internal_bus") {
            showReportData(inputEventBus.`object` as List<InputRequestResponseData>?)
        }
    }

    override fun onRefresh() {
        requestInputReport(type, startTs, endTs)
    }

    /**
     * Registered only while resumed, so responses that arrive while paused are not delivered to
     * this controller.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun registerBus() = registerEventBus(this)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun unregisterBus() = unregisterEventBus(this)
}
