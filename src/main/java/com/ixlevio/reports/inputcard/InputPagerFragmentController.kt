/*
 * Drives the input card grid for one vehicle. On construction it calls register(), passes itself
 * to the report visitor, sets up the no-internet empty state and shows loading. onRefresh asks the
 * fetcher for OBD card data and for the input report. Results arrive as AppMessageException events
 * on the main thread. A received report replaces the card list, a failure shows an error state,
 * and OBD fuel data becomes a pending card of type 11 that is merged in on every refresh. The
 * adapter is built once and reused.
 */
package com.ixlevio.reports.inputcard

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.R
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.binding.FragmentMiCardListBinding
import com.ixlevio.fuel2.SensorUtil
import com.ixlevio.map.AppMessageException
import com.ixlevio.movementreport.ui.ReportCardAdapter
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.model.ReportCardInnerData
import com.ixlevio.reports.obd_fuel.model.OBDFuelSensorCardResponse
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InputPagerFragmentController(
    val binding: FragmentMiCardListBinding,
    var vehicleId: Long
) : SwipeRefreshBaseViewHolder(binding.root), LifecycleObserver {

    private val context = binding.root.context
    private var cards: ArrayList<ReportCardData> = ArrayList()
    private var adapter: ReportCardAdapter? = null

    /**
     * A lateinit field, so it must be set before onRefresh runs. Otherwise the access throws.
     */
    @Inject
    lateinit var httpReportRequest: ReportFetcher

    init {
        register()
        AppComponentHolder.getInstance().getReportVisitor().visitInputPager(this)
        initEmptyState(binding.root)
        emptyStateView.setTexts(
            context.getString(R.string.no_internet),
            context.getString(R.string.input_report_display),
            context.getString(R.string.connect_internet_to_view)
        )
        showLoading()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Clears the Gson cache, then calls unregister and unbind when the owning lifecycle is
        // destroyed.
        AppComponentHolder.getInstance().clearGsonCache()
        unregister()
        unbind()
    }

    override fun onRefresh() {
        // The two fetches answer as separate events. Each one is handled on its own in getMiCards.
        cards.clear()
        httpReportRequest.fetchObdCardData(vehicleId)
        httpReportRequest.fetchMiReport(vehicleId)
    }

    private var pendingCard: ReportCardData? = null

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getMiCards(reportEventBus: AppMessageException) {
        when (reportEventBus.message) {
            "mi_report_received" -> {
                // The event's duration field carries the vehicle id. It overwrites the constructor
                // value and is later passed to the adapter.
                vehicleId = reportEventBus.duration
                showContent()
                emptyStateView.hideLayout()
                binding.recyclerView.show()
                // The payload replaces the whole card list before filtering.
                cards = (reportEventBus.`object` as ArrayList<ReportCardData>)
                refreshCards()
            }
            "mi_report_failed" -> {
                vehicleId = reportEventBus.duration
                showContent()
                emptyStateView.setTexts(
                    context.getString(R.string.some_err_occ),
                    "",
                    context.getString(R.string.pull_to_refresh)
                )
                emptyStateView.showLayout()
                binding.recyclerView.hide()
            }
            "obd_input_card_data_received" -> {
                vehicleId = reportEventBus.duration
                (reportEventBus.`object` as? OBDFuelSensorCardResponse)?.let { response ->
                    if (response.data == null) return@let
                    // A card is built only when data is present and configurationRequired is null
                    // or empty.
                    if (response.data?.configurationRequired.isNullOrEmpty().not()) return@let
                    // sensorId on the response data is set to "fuel" before its value text is
                    // built.
                    response.data?.sensorId = "fuel"
                    // The pending card outlives onRefresh clears and later report events, because
                    // updateAdapter adds it back when it is missing. A newer OBD event replaces
                    // it.
                    pendingCard = ReportCardData(
                        11, ReportCardInnerData(
                            obdFuelValueWithUnit = SensorUtil.getSensorValueText(response.data)
                        )
                    )
                    refreshCards()
                }
            }
        }
    }

    /**
     * Drops card types 0 to 3. keepSupportedCards then keeps only types 4 to 11. For example,
     * types [0, 5, 12] end up as [5].
     */
    private fun removeUnsupportedCards() {
        val tempList = ArrayList<ReportCardData>()
        cards.forEach { reportCardData ->
            if (reportCardData.cardType != 0 && reportCardData.cardType != 1 &&
                reportCardData.cardType != 2 && reportCardData.cardType != 3
            ) {
                tempList.add(reportCardData)
            }
        }
        cards = tempList
    }

    private fun keepSupportedCards() {
        val tempList = ArrayList<ReportCardData>()
        cards.forEach { reportCardData ->
            val isSupported = when (reportCardData.cardType) {
                4, 10, 11, 6, 7, 5, 8, 9 -> true
                else -> false
            }
            if (isSupported) tempList.add(reportCardData)
        }
        cards = tempList
    }

    private fun refreshCards() {
        removeUnsupportedCards()
        keepSupportedCards()
        updateAdapter()
    }

    private fun updateAdapter() {
        // The pending card is added after filtering. The contains check stops the same card from
        // being added twice to one list.
        pendingCard?.let { if (!cards.contains(it)) cards.add(it) }
        val currentAdapter = adapter
        // The first call builds the adapter and a two-column grid. Later calls only update the
        // vehicle id and the items.
        if (currentAdapter != null) {
            currentAdapter.vehicleId = vehicleId
            currentAdapter.setItems(cards)
        } else {
            adapter = ReportCardAdapter(context, cards, vehicleId)
            binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
            binding.recyclerView.adapter = adapter
        }
        // Checked after filtering and merging. For example, a report holding only types 0 to 3 and
        // no OBD card shows the no_input_report text.
        if (cards.size == 0) {
            emptyStateView.setTexts(
                context.getString(R.string.no_input_report),
                "",
                ""
            )
            emptyStateView.showLayout()
            binding.recyclerView.hide()
        } else {
            emptyStateView.hideLayout()
            binding.recyclerView.show()
        }
    }
}
