package com.ixlevio.reports.stoppage

import javax.inject.Inject
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.ItemStoppageReportBinding
import com.ixlevio.binding.TripStoppageBinding
import com.ixlevio.callback.DateRangePair
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.map.AppMessageException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

/** The stoppage report of a vehicle: its stops in the time range picked in the date picker (today first), listed. */
class StoppageReport(private val vehicleId: Long, private val binding: TripStoppageBinding) {
    @Inject
    lateinit var httpReportRequest: ReportFetcher
    @Inject
    lateinit var mapUtils: GoogleMapHelper

    private val adapter = StoppageAdapter()

    init {
        AppComponentHolder.getInstance().createReportVisitor(vehicleId).visitStoppage(this)
        binding.stoppageRecycler.layoutManager = LinearLayoutManager(binding.stoppageRecycler.context)
        binding.stoppageRecycler.adapter = adapter
    }

    fun registerBus() = EventBus.getDefault().register(this)

    fun unregisterBus() = EventBus.getDefault().unregister(this)

    private fun loadReport(start: Long, end: Long) {
        binding.progressBar.show()
        binding.errorText.hide()
        httpReportRequest.fetchStoppageReport(vehicleId, start, end)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReport(event: AppMessageException) {
        when (event.message) {
            "stoppage_report_received" -> {
                binding.progressBar.hide()
                @Suppress("UNCHECKED_CAST")
                val stops = event.`object` as? List<StoppageReportRequestResponse> ?: emptyList()
                adapter.stops = stops
                if (stops.isEmpty()) showError(R.string.no_data_found) else binding.tableHeading.show()
            }
            "stoppage_report_failed" -> {
                binding.progressBar.hide()
                showError(R.string.no_internet)
            }
        }
    }

    private fun showError(message: Int) {
        adapter.stops = emptyList()
        binding.tableHeading.hide()
        binding.errorText.setText(message)
        binding.errorText.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRangeSelected(event: TimeSelectedEvent) {
        (event.`object` as? DateRangePair<*, *>)?.let {
            loadReport(it.firstParam as Long, it.secondParam as Long)
        }
    }

    private class StoppageAdapter : RecyclerView.Adapter<StoppageAdapter.Holder>() {
        var stops: List<StoppageReportRequestResponse> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemStoppageReportBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val stop = stops[position]
            holder.binding.run {
                startDate.text = TimeUtils.formatOrdinalDate(stop.startTime)
                startTime.text = stop.startTime?.let { DateFormats.timeFormat().format(Date(it)) }
                endDate.text = TimeUtils.formatOrdinalDate(stop.endTime)
                endTime.text = stop.endTime?.let { DateFormats.timeFormat().format(Date(it)) }
                duration.text = TimeUtils.formatDuration(stop.duration, true, false)
                location.text = stop.address
            }
        }

        override fun getItemCount() = stops.size

        class Holder(val binding: ItemStoppageReportBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
