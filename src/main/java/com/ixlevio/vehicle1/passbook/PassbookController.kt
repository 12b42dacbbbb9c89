/*
 * Drives a vehicle passbook screen: it requests geofence alerts and timeline transactions for one
 * vehicle and time range, then merges both results into one list shown in a tabbed RecyclerView.
 * fetchData builds the adapter and tabs once, then refreshData resets state and asks CardService
 * for both datasets. Results come back as PassbookException events on the event bus. Each response
 * sets its own received flag, and only once both flags are true does onDataReceived compute
 * counts, relabel tabs, push the list to the adapter and hide the loader. Lifecycle callbacks
 * register and unregister the bus subscription and cancel pending jobs.
 */
package com.ixlevio.vehicle1.passbook

import javax.inject.Inject

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.ixlevio.R
import com.ixlevio.binding.VehiclePassbookBinding
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator
import com.ixlevio.common.widget.LocoTextView
import com.ixlevio.core.LoadingListener
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.vehicle1.analytics.AnalyticsTracker
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.GeofenceHistory
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import com.ixlevio.vehicle1.passbook.adapter.PassbookAdapter
import com.ixlevio.vehicle1.passbook.filter.EventTypeFilter
import com.ixlevio.vehicle1.passbook.filter.SupportedEventFilter
import com.ixlevio.vehicle1.passbook.filter.SupportedTypeFilter
import java.util.EnumSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Must be added as a lifecycle observer for onStart, onStop and onDestroy to run, and passbookType
 * also selects which bus events this instance handles.
 */
class PassbookController(
    private var vehicleId: Long,
    itemBinding: VehiclePassbookBinding,
    private var passbookType: PassbookType
) : LifecycleObserver {

    private val binding = itemBinding
    private val TAG = "PassbookController"
    /**
     * Taken from the binding's root view and used for string lookup, the layout manager and the
     * vehicle injector.
     */
    private var context: Context = binding.root.context
    /**
     * Set only in onDataReceived, and read by the tab listener to choose between the list and the
     * empty view.
     */
    private var movingCount = 0
    private var stoppedCount = 0
    private var alertCount = 0
    /**
     * Filled by injectPassbook inside registerEventBus(), which runs from init, so it is set
     * before any fetch call.
     */
    @Inject
    lateinit var cardsHttpApiService: CardService

    /**
     * Set by onRefreshRequested or setPendingRefresh, and checked by refreshDataIfNeeded.
     */
    private var pendingRefresh = false
    private var passbookAdapter: PassbookAdapter? = null
    private var timelines: MutableList<Timeline> = mutableListOf()
    private var alerts: MutableList<Alert> = mutableListOf()
    /**
     * Shared with the adapter, which receives this same list object, so clearing or appending here
     * changes the list the adapter was given.
     */
    private var passbookEvents: MutableList<PassbookModel> = mutableListOf()
    /**
     * Built during construction from every PassbookEventType constant, and used to filter alerts
     * and the All and Alerts tabs.
     */
    private var eventTypes = getSupportedEventTypes()

    private var timelineJob: Job? = null
    private var alertsJob: Job? = null

    /**
     * Both are reset by refreshData and each is set by its own response handler, so together they
     * mark when a fetch cycle is complete.
     */
    private var alertsReceived = false
    private var timelineReceived = false

    // UI Elements
    private val tabLayout: LocoTabLayoutPrimaryIndicator = binding.tabLayout
    private val noDataTextView: LocoTextView = binding.passbookNoData.detailText
    private val recyclerView: RecyclerView = binding.passbookRecycler
    private val noDataView: View = binding.passbookNoData.root
    private val loaderLayout: LinearLayout = binding.loaderLayout

    /**
     * Injection must happen here so that cardsHttpApiService exists before fetchData is called.
     */
    init {
        registerEventBus()
    }

    enum class PassbookType {
        HISTORY, LIVE_DATA
    }

    /**
     * LIVE_DATA sends the live-view event and every other type sends the history event, each
     * tagged with the tab that triggered it.
     */
    private fun trackScreenView(source: String) {
        val screenEvent: String
        val screenName: String
        when (passbookType) {
            PassbookType.LIVE_DATA -> {
                screenEvent = AnalyticsKeys.AnalyticsConstants.liveViewEvent()
                screenName = "Live View"
            }
            else -> {
                screenEvent = AnalyticsKeys.AnalyticsConstants.historyEvent()
                screenName = "Vehicle History Passbook"
            }
        }
        AnalyticsTracker.trackScreenFilterEvent(screenEvent, screenName, source)
    }

    /**
     * Keeps only alerts whose eventType string matches a supported PassbookEventType, so any other
     * type is left out of alertCount.
     */
    private fun filterAlerts(): List<Alert> {
        return alerts.filter { eventTypes.contains(it.eventType) }
    }

    // Filter timelines based on movementStatus ("Moving" or "Stopped")
    private fun filterTimelinesByStatus(movementStatus: String): List<Timeline> {
        // The match is exact and case-sensitive, so "moving" would not count toward the Moving
        // tab.
        return timelines.filter { it.movementStatus == movementStatus }
    }

    private fun getString(@StringRes resId: Int): String = context.getString(resId)

    /**
     * Called once per controller, from fetchData while passbookAdapter is still null.
     */
    private fun setupRecycler() {
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        passbookAdapter = PassbookAdapter(passbookEvents, layoutManager, object : LoadingListener {
            override fun onLoadingChanged(isLoading: Boolean) {
                // While neither response has arrived, the loader stays visible even after the
                // adapter reports loading finished; otherwise its visibility follows isLoading.
                if (!isLoading && !alertsReceived && !timelineReceived)
                    loaderLayout.show()
                else
                    loaderLayout.applyVisibility(isLoading)
            }
        })
        recyclerView.apply {
            this.layoutManager = layoutManager
            adapter = passbookAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    /**
     * Callers are expected to have run fetchData first, because cardsHttpApiService is used
     * without a check and the adapter and tabs are set up there.
     */
    private fun refreshData(startTime: Long, endTime: Long) {
        passbookEvents.clear()
        passbookAdapter?.updateList(passbookEvents)
        val selectedVehicleId = vehicleId
        alertsReceived = false
        timelineReceived = false
        // Selecting index 0 fires the tab listener, which reapplies that tab's filter to the
        // emptied list.
        tabLayout.getTabAt(0)?.select()
        // Both requests start without waiting on each other, and their results arrive later
        // through onReceiveVehicleTimeLineData in whatever order they finish.
        cardsHttpApiService.fetchPassbookGeofence(selectedVehicleId, startTime, endTime, passbookType)
        cardsHttpApiService.fetchPassbookTransactions(selectedVehicleId, startTime, endTime, passbookType)
    }

    private fun setupTabs() {
        // With asset tracking on, the All and Movements tabs are left out, so the tabs are Stopped
        // at index 0 and Alerts at index 1; otherwise the order is All, Movements, Stopped,
        // Alerts.
        if (!SessionManager.isAssetTracking()) {
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.all_text)).setTag(PassbookFilter.All),
                true
            )
            tabLayout.addTab(
                tabLayout.newTab().setText(getString(R.string.passbook_movements))
                    .setTag(PassbookFilter.MOVING)
            )
        }
        tabLayout.addTab(
            tabLayout.newTab().setText(getString(R.string.passbook_stoppage))
                .setTag(PassbookFilter.STOPPED)
        )
        tabLayout.addTab(
            tabLayout.newTab().setText(getString(R.string.passbook_alerts))
                .setTag(PassbookFilter.ALERTS)
        )
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.tag) {
                    // Each branch applies a filter to the adapter, then uses the matching count or
                    // list to choose between the list and the empty view.
                    PassbookFilter.All -> {
                        passbookAdapter?.applyFilter(SupportedTypeFilter(eventTypes))
                        setListVisibility(passbookEvents.isNotEmpty())
                        trackScreenView(AnalyticsKeys.AnalyticsConstants.allTabEvent())
                    }

                    PassbookFilter.MOVING -> {
                        passbookAdapter?.applyFilter(EventTypeFilter("Moving"))
                        setListVisibility(movingCount != 0)
                        trackScreenView(AnalyticsKeys.AnalyticsConstants.movingTabEvent())
                    }

                    PassbookFilter.STOPPED -> {
                        passbookAdapter?.applyFilter(EventTypeFilter("Stopped"))
                        setListVisibility(stoppedCount != 0)
                        trackScreenView(AnalyticsKeys.AnalyticsConstants.stoppedTabEvent())
                    }

                    PassbookFilter.ALERTS -> {
                        passbookAdapter?.applyFilter(SupportedEventFilter(eventTypes))
                        setListVisibility(alerts.isNotEmpty())
                        trackScreenView(AnalyticsKeys.AnalyticsConstants.alertsTabEvent())
                    }
                }
                Log.d(TAG, "passbookAdapter events size ${passbookAdapter?.events?.size}")
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    /**
     * Runs after each response, but does its work only after the second one arrives, so counts and
     * titles always cover both datasets.
     */
    private suspend fun onDataReceived() {
        Log.d(TAG, "timelineReceived : $timelineReceived alertsReceived $alertsReceived")
        if (timelineReceived && alertsReceived) {
            // Calculate counts based on filtered timelines
            movingCount = filterTimelinesByStatus("Moving").size
            stoppedCount = filterTimelinesByStatus("Stopped").size
            alertCount = filterAlerts().size

            // The counts above are computed before the switch, and the tab labels and views are
            // updated on the main thread.
            withContext(Dispatchers.Main) {
                // i is the index of the Stopped tab. Example: with asset tracking, Stopped is
                // relabelled at 0 and Alerts at 1; without it, Movements is at 1, Stopped at 2 and
                // Alerts at 3.
                var i = 0
                if (!SessionManager.isAssetTracking()) {
                    updateTabTitle(1, getString(R.string.passbook_movements), movingCount)
                    i = 2
                }
                updateTabTitle(i, getString(R.string.passbook_stoppage), stoppedCount)
                updateTabTitle(i + 1, getString(R.string.passbook_alerts), alertCount)

                // Passes the list that holds both timelines and alerts, added in the order their
                // responses arrived.
                passbookAdapter?.updateList(passbookEvents)

                if (SessionManager.isAssetTracking()) {
                    passbookAdapter?.applyFilter(EventTypeFilter("Stopped"))
                    setListVisibility(stoppedCount != 0)
                }
                setListVisibility(passbookEvents.isNotEmpty())
                loaderLayout.hide()
            }
        }
    }

    /**
     * Example: tabName "Stoppage" with tabCount 4 gives the label "Stoppage (4)"; an index with no
     * tab is ignored.
     */
    private fun updateTabTitle(tabIndex: Int, tabName: String, tabCount: Int) {
        val tabLabel = "$tabName ($tabCount)"
        tabLayout.getTabAt(tabIndex)?.text = tabLabel
    }

    /**
     * Rebuilds the vehicle injector for the current vehicleId, which is why updatePassbook calls
     * this again after changing the ID.
     */
    private fun registerEventBus() {
        AppComponentHolder.getInstance().createVehicleInjector(vehicleId, context).injectPassbook(this)
        registerEventBus(this)
    }

    private fun setListVisibility(isNotEmpty: Boolean) {
        // The empty view appears only after both responses have arrived, so an empty list during a
        // fetch still shows the list instead.
        if ((!isNotEmpty) and alertsReceived and timelineReceived) {
            noDataView.show()
            recyclerView.hide()
            // The detail text under the empty view is shown only for the HISTORY type.
            noDataTextView.applyVisibility(
                passbookType == PassbookType.HISTORY
            )
        } else {
            noDataView.hide()
            recyclerView.show()
        }
    }

    /**
     * Example: an enum with two constants gives a list of their two eventType strings, in
     * declaration order.
     */
    private fun getSupportedEventTypes(): List<String> {
        val eventTypes: MutableList<String> = ArrayList()
        for (eventType in EnumSet.allOf(
            PassbookEventType::class.java
        )) {
            eventTypes.add(eventType.eventType)
        }
        return eventTypes
    }

    /**
     * Setup runs only on the first call; later calls reuse the adapter and tabs, show the loader
     * and start a new fetch.
     */
    fun fetchData(startTime: Long, endTime: Long) {
        if (passbookAdapter == null) {
            setupRecycler()
            setupTabs()
        }
        passbookEvents.clear()
        loaderLayout.show()
        refreshData(startTime, endTime)
    }

    /**
     * Changes which vehicle and which event type this instance serves, but does not start a fetch.
     */
    fun updatePassbook(newVehicleId: Long, passbookType: PassbookType) {
        this.passbookType = passbookType
        this.vehicleId = newVehicleId
        registerEventBus()
    }

    fun setPendingRefresh(value: Boolean) {
        pendingRefresh = value
    }

    /**
     * The visibility is remembered for refreshDataIfNeeded, and with asset tracking the fetch runs
     * even when the view is not visible.
     */
    fun onRefreshRequested(isVisible: Boolean, startTime: Long, endTime: Long) {
        pendingRefresh = isVisible
        if (isVisible || SessionManager.isAssetTracking()) {
            fetchData(startTime, endTime)
        }
    }

    /**
     * Unlike fetchData, this skips setup and does not show the loader first.
     */
    fun refreshDataIfNeeded(startTime: Long, endTime: Long) {
        if (pendingRefresh || SessionManager.isAssetTracking()) {
            refreshData(startTime, endTime)
        }
    }

    /**
     * Clears the shared vehicle cache and cancels both response coroutines, so a late response
     * does not update the views.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AppComponentHolder.getInstance().clearVehicleCache()
        alertsJob?.cancel()
        timelineJob?.cancel()
    }

    /**
     * Subscribed on the main thread, and the check below drops events that are meant for another
     * controller type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveVehicleTimeLineData(vehicleDetailEventBus: PassbookException) {
        if (vehicleDetailEventBus.controller != passbookType) return
        when (vehicleDetailEventBus.message) {
            "timeline_data_received" -> {
                // Replaces timelines with the new list and appends each entry as a timeline-only
                // PassbookModel; a missing timeline still marks the response as received.
                timelineJob = CoroutineScope(Dispatchers.Main).launch {
                    val timeLineResponse = vehicleDetailEventBus.`object` as TimeLineResponse
                    timeLineResponse.timeline?.let { receivedTimelines ->
                        timelines = receivedTimelines.toMutableList()
                        receivedTimelines.forEach { passbookEvents.add(PassbookModel(it, null)) }
                    }
                    timelineReceived = true
                    Log.d(TAG, "timeline data received : ${passbookEvents.size}")
                    onDataReceived()
                }
            }

            "geofence_history_data_received" -> {
                // Appends each alert as an alert-only PassbookModel; a missing alerts list still
                // marks the response as received.
                alertsJob = CoroutineScope(Dispatchers.Main).launch {
                    val historyData = vehicleDetailEventBus.`object` as GeofenceHistory
                    historyData.alerts?.let { fetchedAlerts ->
                        alerts = fetchedAlerts.toMutableList()
                        fetchedAlerts.forEach { passbookEvents.add(PassbookModel(null, it)) }
                    }
                    alertsReceived = true
                    Log.d(TAG, "alerts data received : ${alerts.size}")
                    onDataReceived()
                }
            }
        }
    }

    /**
     * Paired with onStop, so this controller receives bus events only while its lifecycle is
     * started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        registerEventBus(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unregisterEventBus()
    }
}
