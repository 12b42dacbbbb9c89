/*
 * Drives the hourly report list for one vehicle. It asks ReportFetcher for a time range and gets
 * the outcome back as an event bus message, then fills the adapter or shows an empty or error
 * state. Construction fetches from the start of today up to now. A TimeSelectedEvent from the date
 * picker triggers a new request, and so does pull-to-refresh, which reuses the last range stored
 * in startTs and endTs. Results reach the holder only while it is registered on the bus.
 */
package com.ixlevio.reports.hourly

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.HourlyReportBinding
import com.ixlevio.callback.DateRangePair
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.map.AppMessageException
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.e0.timelabels.SpeedRangeHelper
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HourlyReportViewHolder constructor(
    private val binding: HourlyReportBinding,
    private val fragmentManager: FragmentManager,
    private val vehicleId: Long
) : SwipeRefreshBaseViewHolder(binding.root) {

    @Inject
    lateinit var reportUtil: SpeedRangeHelper
    @Inject
    lateinit var httpReportRequest: ReportFetcher
    @Inject
    lateinit var mapUtils: GoogleMapHelper
    private var adapter: HourlyReportAdapter? = null

    private var startTs: Long = 0L
    private var endTs: Long = 0L

    init {
        // The injected fields below are used later in this init block, so this call must set them
        // first; reading an unset lateinit throws.
        AppComponentHolder.getInstance().getReportVisitor().visitHourly(this)
        initEmptyState(binding.root)
        // These offline texts stay in place until a reply replaces them.
        emptyStateView.setTexts(
            binding.root.context.getString(R.string.no_internet),
            binding.root.context.getString(R.string.hourly_report_display),
            binding.root.context.getString(R.string.connect_internet_to_view)
        )
        showLoading()
        requestReport(reportUtil.startOfDayMillis(), reportUtil.nowEpochMillis())
    }

    /**
     * The range is saved before fetching, so onRefresh can repeat this exact request.
     */
    private fun requestReport(start: Long, end: Long) {
        setTimeRange(start, end)
        httpReportRequest.fetchHourlyReport(vehicleId, start, end)
    }

    private fun setTimeRange(start: Long, end: Long) {
        startTs = start
        endTs = end
    }

    /**
     * A null list is treated as empty. The adapter and layout manager are created only on the
     * first call, and later calls hand the new list to the same adapter. An empty list switches to
     * the no-data texts and hides the list, undoing what the received branch just showed.
     */
    private fun updateAdapter(list: List<HourlyReportRequestResponse>?) {
        val reportList: List<HourlyReportRequestResponse> =
            list ?: mutableListOf()
        if (adapter == null) {
            adapter = HourlyReportAdapter(mapUtils, reportList, fragmentManager)
            val layoutManager = LinearLayoutManager(binding.root.context, LinearLayoutManager.VERTICAL, false)
            binding.partialHourlyReport.hourlyReportRecyclerview.layoutManager = layoutManager
        } else {
            adapter?.setItems(reportList)
        }
        binding.partialHourlyReport.hourlyReportRecyclerview.adapter = adapter
        if (reportList.isEmpty()) {
            emptyStateView.setTexts(
                binding.root.context.getString(R.string.no_data_avl),
                binding.root.context.getString(R.string.hourly_report_display),
                ""
            )
            emptyStateView.showLayout()
            binding.partialHourlyReport.hourlyReportRecyclerview.hide()
        }
        // The unit headings follow the adapter's units, which come from the list the adapter was
        // created with.
        binding.partialHourlyReport.distanceUnitHeading.text = adapter?.distanceUnit
        binding.partialHourlyReport.speedUnitHeading.text = adapter?.speedUnit
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getHourlyReportData(reportEventBus: AppMessageException) {
        // Only these two messages are handled, and any other message is ignored. The payload is
        // cast to a list of entries without a type check.
        if (reportEventBus.message == "hourly_report_received") {
            emptyStateView.hideLayout()
            binding.partialHourlyReport.hourlyReportRecyclerview.show()
            updateAdapter(reportEventBus.`object` as List<HourlyReportRequestResponse>?)
            showContent()
        } else if (reportEventBus.message == "hourly_report_failed") {
            showContent()
            emptyStateView.setTexts(
                binding.root.context.getString(R.string.some_err_occ),
                binding.root.context.getString(R.string.hourly_report_display),
                binding.root.context.getString(R.string.pull_to_refresh)
            )
            emptyStateView.showLayout()
            binding.partialHourlyReport.hourlyReportRecyclerview.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        (datePickerBus.`object` as? DateRangePair<*, *>)?.let {
            // Both range values are cast to Long, so any other type throws ClassCastException. The
            // payload itself must be a DateRangePair, or the event is ignored.
            val startTs = it.firstParam as Long
            val endTs = it.secondParam as Long
            showProgress()
            requestReport(startTs, endTs)
        }
    }

    override fun onRefresh() {
        requestReport(startTs, endTs)
    }

    fun registerBus() {
        registerEventBus(this)
    }

    fun unregisterBus() {
        unregisterEventBus(this)
    }
}
