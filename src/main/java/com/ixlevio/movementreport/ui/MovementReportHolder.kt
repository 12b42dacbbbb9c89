/*
 * Drives the card grid for one vehicle's movement report. On construction it registers itself on
 * the event bus, passes itself to the report visitor, sets the no-internet empty-state texts and
 * shows the loader. Results arrive as AppMessageException events on the main thread:
 * "mi_report_received" carries the card list, which is narrowed to supported card types and shown
 * in a two-column grid, and "mi_report_failed" shows an error state. Pull-to-refresh asks the
 * injected ReportFetcher again for the current vehicleId, and onDestroy must be called to
 * unregister.
 */
package com.ixlevio.movementreport.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.FragmentMiCardListBinding
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.map.AppMessageException
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.reports.model.ReportCardData
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MovementReportHolder(
    val binding: FragmentMiCardListBinding,
    private var vehicleId: Long
) : SwipeRefreshBaseViewHolder(binding.root){

    private var reportAdapter : ReportCardAdapter? = null
    /**
     * Set only in getMiCards, so refreshCards and updateCardList run only after a successful
     * report event.
     */
    private lateinit var reportCardDataList: List<ReportCardData>

    private val context: Context = binding.root.context

    init {
        register()
        AppComponentHolder.getInstance().getReportVisitor().visitLocationReport(this)
        initEmptyState(binding.root)
        emptyStateView.setTexts(
                context.getString(R.string.no_internet),
                context.getString(R.string.movement_report_display),
                context.getString(R.string.connect_internet_to_view))

        showLoading()
    }

    private fun updateCardList() {
        // Later reports reuse the existing adapter, updating its vehicle id first. Only the first
        // report creates the layout manager and adapter.
        if (reportAdapter != null) {
            reportAdapter?.vehicleId = vehicleId
            reportAdapter?.setItems(reportCardDataList)
        } else {
            val mLayoutManager = GridLayoutManager(context, 2)
            binding.recyclerView.layoutManager = mLayoutManager
            reportAdapter = ReportCardAdapter(context, reportCardDataList, vehicleId)
            binding.recyclerView.adapter = reportAdapter
        }

        // Checked after filtering. If a report holds only card types 5 and 7, the list ends up
        // empty, so the empty state replaces the grid that getMiCards had just made visible.
        if (reportCardDataList.isEmpty()) {
            emptyStateView.setTexts(context.getString(R.string.no_movement_report), "", "")
            emptyStateView.showLayout()
            binding.recyclerView.hide()
        }
    }

    private fun refreshCards() {
        keepSupportedCards()
        keepSupportedCard()
        updateCardList()
    }

    // Only card types 0 to 3 are shown
    private fun keepSupportedCards() {
        // For card types [0, 2, 5, 3] the list becomes [0, 2, 3].
        reportCardDataList = reportCardDataList.filter {
            it.cardType == 0 || it.cardType == 1 || it.cardType == 2 || it.cardType == 3
        }
    }

    private fun keepSupportedCard() {
        reportCardDataList = reportCardDataList.filter {
            it.cardType == 0 || it.cardType == 1 || it.cardType == 2 || it.cardType == 3
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: AppMessageException) {
        if (reportEventBus.message == "mi_report_received") {
            // The event's duration value replaces vehicleId, so later refreshes and the adapter
            // use it.
            vehicleId = reportEventBus.duration
            showContent()
            emptyStateView.hideLayout()
            binding.recyclerView.show()
            @Suppress("UNCHECKED_CAST")
            reportCardDataList = reportEventBus.`object` as List<ReportCardData>
            refreshCards()
        } else if (reportEventBus.message == "mi_report_failed") {
            vehicleId = reportEventBus.duration
            showContent()
            emptyStateView.setTexts(context.getString(R.string.some_err_occ),
                    "", context.getString(R.string.pull_to_refresh))
            emptyStateView.showLayout()
            binding.recyclerView.hide()
        }
    }

    fun onDestroy() {
        AppComponentHolder.getInstance().clearGsonCache()
        unregister()
    }

    override fun onRefresh() {
        // The result comes back through the event bus to getMiCards, not as a return value.
        httpReportRequest.fetchMiReport(vehicleId)
    }

    @Inject
    lateinit var httpReportRequest: ReportFetcher
}
