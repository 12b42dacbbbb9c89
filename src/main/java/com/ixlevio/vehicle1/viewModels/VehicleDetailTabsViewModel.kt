/*
 * Holds the state behind a vehicle detail screen with tabs: it registers lazily built tab
 * fragments with a FragmentSwitcher, keeps the vehicle id those fragments receive, and reports
 * time spent on the selected tab to analytics. setVehicleId posts the id into LiveData, and the
 * fragment factories read it back through currentVehicleId only when the switcher builds a tab, so
 * the id should arrive before such a tab is first created. sendScreenTimeEvent reads selectedTabId
 * and screenStartTime, logs the elapsed time, then resets the start time and stores the reported
 * name in AnalyticsHub.
 */
package com.ixlevio.vehicle1.viewModels

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.boxbash.R
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.common.controller.FragmentSwitcher
import com.ixlevio.core.SingleLiveEvent
import com.ixlevio.core.ui.MapUtils
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.fuel.NoGpsFragment
import com.ixlevio.documents.fragments.VehicleDocumentsFragment
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.notification.InAppNotifEvents
import com.ixlevio.reports.fragment.ReportsFragment
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.logging.AppLogger
import com.ixlevio.vehicle1.ExpiredVehicleFragment
import com.ixlevio.vehicle1.analytics.AnalyticsTracker
import com.ixlevio.vehicle1.history.VehicleHistoryFragment
import com.ixlevio.vehicle1.location.fragment.LiveViewFragment

class VehicleDetailTabsViewModel : ViewModel() {

    /**
     * Tab keys 0 to 5 are only keys of tabIdToScreenName; they are separate from the view ids held
     * in selectedTabId.
     */
    private var defaultTabId = 0

    private val historyTabId = 1
    private val reportsTabId = 2
    private val documentsTabId = 3
    private val noGpsTabId = 4
    private val expiredTabId = 5

    /**
     * Matched against view ids in sendScreenTimeEvent, logCurrentScreen and getSelectedScreenName;
     * an id matching no branch keeps each method's default.
     */
    var selectedTabId: Int = R.id.location
    /**
     * Epoch milliseconds; stays 0 until assigned, and sendScreenTimeEvent subtracts it from the
     * current time, then resets it after each report.
     */
    var screenStartTime: Long = 0
    var screenTag = "location_fragment"
    var eventScreenName = "location_fragment"
    /**
     * Used as the switcher's initial tag (null falls back to "location_fragment") and as the value
     * that resolveTabIndex looks up.
     */
    var startScreen: String? = null
    private val vehicleIdData = MutableLiveData<Long>()
    val vehicleIdLiveData: LiveData<Long>
        get() = vehicleIdData
    val progressData = SingleLiveEvent<Boolean>()
    private val messageEvent = SingleLiveEvent<String>()
    val messageData: LiveData<String>
        get() = messageEvent

    var fragmentController: FragmentSwitcher? = null

    private val tabIndexResolver = MapUtils()

    /**
     * Values equal the tags given to addTab, so a startScreen tag can be mapped back to a tab key.
     */
    val tabIdToScreenName = HashMap<Int, String>().apply {
        this[defaultTabId] = "location_fragment"
        this[historyTabId] = "History"
        this[reportsTabId] = "Reports"
        this[documentsTabId] = "Documents"
        this[noGpsTabId] = "no_gps_fragment"
        this[expiredTabId] = "expired_fragment"
    }

    /**
     * Keyed by the same tags; every lookup uses a safe cast, so a missing or differently typed
     * entry makes the caller do nothing.
     */
    val fragmentsByTag = HashMap<String, Fragment>()

    private fun createLocationFragment(): Fragment {
        return LiveViewFragment.newInstance()
    }

    /**
     * The id is read when the switcher runs the factory, not when the tab is registered.
     */
    private fun createNoGpsFragment(viewModel: VehicleDetailTabsViewModel): Fragment {
        val vehicleId = viewModel.currentVehicleId()
        return NoGpsFragment.newInstance(vehicleId)
    }

    private fun createExpiredFragment(): Fragment {
        return ExpiredVehicleFragment.create()
    }

    private fun createReportsFragment(viewModel: VehicleDetailTabsViewModel): Fragment {
        return ReportsFragment.newInstance(
            viewModel.currentVehicleId()
        )
    }

    private fun createDocumentsFragment(viewModel: VehicleDetailTabsViewModel): Fragment {
        return VehicleDocumentsFragment.createInstance(
            viewModel.currentVehicleId()
        )
    }

    private fun createHistoryFragment(viewModel: VehicleDetailTabsViewModel): Fragment {
        return VehicleHistoryFragment.newInstance(
            viewModel.currentVehicleId()
        )
    }

    /**
     * Gives 0 while no id has been delivered, including just after setVehicleId, until the posted
     * value reaches the main thread.
     */
    private fun currentVehicleId(): Long {
        return vehicleIdData.value ?: 0L
    }
    
    fun trackEvent(eventName: String) {
        AnalyticsTracker.trackEventWithSource(
            eventName,
            "Vehicle Detail",
            eventScreenName
        )
    }

    fun notifyLocationFragment() {
        (fragmentsByTag["location_fragment"] as? LiveViewFragment)?.onReturn()
    }

    
    /**
     * postValue can be called from any thread but applies the value later on the main thread, so
     * an immediate read may still see the old id.
     */
    fun setVehicleId(vehicleId: Long) {
        vehicleIdData.postValue(vehicleId)
    }

    
    /**
     * Replaces any previous switcher; each tab is registered with its tag and a factory lambda,
     * and the intent parameter is not read here.
     */
    fun setupFragmentController(childFragmentManager: FragmentManager, intent: Intent) {
        fragmentController = FragmentSwitcher(
            childFragmentManager,
            startScreen ?: "location_fragment"
        )

        // Captured by the factories that need the current vehicle id.
        val viewModel = this

        fragmentController?.addTab("location_fragment", 1) {
            createLocationFragment()
        }

        fragmentController?.addTab("no_gps_fragment", 1) {
            createNoGpsFragment(viewModel)
        }

        fragmentController?.addTab("expired_fragment", 1) {
            createExpiredFragment()
        }

        fragmentController?.addTab("Reports", 1) {
            createReportsFragment(viewModel)
        }

        fragmentController?.addTab("Documents", 1) {
            createDocumentsFragment(viewModel)
        }

        fragmentController?.addTab("History", 1) {
            createHistoryFragment(viewModel)
        }

    }

    fun sendScreenTimeEvent() {
        val analyticsHub = AnalyticsHub

        // Unknown tabs keep the previously reported screen name
        var screenName = analyticsHub.userIdentifier
        var screenProp = AnalyticsKeys.liveViewScreenEvent()
        val eventProperties = EventProperties()
        var triggeredOnScreen: Boolean = false

        when (selectedTabId) {
            R.id.location -> {
                // The live fragment records its own duration before this tab's event is sent.
                refreshLocationFragment()
                screenName = "Live View"
                screenProp = AnalyticsKeys.liveViewScreenEvent()
                triggeredOnScreen = InAppNotifManager.isTriggeredOnScreen(4)
            }
            com.ixlevio.R.id.history -> {
                screenName = "History"
                screenProp = AnalyticsKeys.historyScreenEvent()
                triggeredOnScreen = InAppNotifManager.isTriggeredOnScreen(6)
            }
            com.ixlevio.R.id.reports -> {
                screenName = "Reports"
                screenProp = AnalyticsKeys.reportsScreenEvent()
                // Falls back to the default report name when the fragment is absent or gives a
                // null title.
                val reportName = (fragmentsByTag["Reports"] as? ReportsFragment)?.getReportTitle() ?: AnalyticsKeys.defaultReportName()

                triggeredOnScreen = InAppNotifManager.isTriggeredOnScreen(5)
                eventProperties.putString(AnalyticsKeys.reportNameKey(), reportName)
            }
            com.ixlevio.R.id.documents -> {
                screenName = "Documents"
                screenProp = AnalyticsKeys.documentsScreenEvent()
                triggeredOnScreen = InAppNotifManager.isTriggeredOnScreen(8)
            }
        }

        // For example, start 10000 and now 25000 give 15000 ms.
        val duration = System.currentTimeMillis() - screenStartTime


        // The in-app notification view event is logged only when both this flag is set and the
        // current campaign has a non-null maxTimesScreenVisiblity.
        if (triggeredOnScreen){
            val campaign = InAppNotifManager.getCurrentNotif()
            if (campaign?.maxTimesScreenVisiblity !=null){
               InAppNotifEvents.logInAppNotifViewEvent(System.currentTimeMillis() - screenStartTime, campaign.maxTimesScreenVisiblity, campaign.campaignName, screenName)
            }



        }
        // Added after any tab-specific property; the vehicle number is an empty string when the
        // vehicle is unknown.
        eventProperties
            .putLong(AnalyticsKeys.timeSpentKey(), duration)
            .putString(AnalyticsKeys.vehicleNumberKey(), getVehicleNumber())

        AnalyticsEvents.logEventWithOptionalProps(screenProp, screenName, eventProperties)

        // The stored name becomes the fallback for the next call, and resetting the start time
        // makes the next duration count from now.
        analyticsHub.userIdentifier = screenName
        screenStartTime = System.currentTimeMillis()
    }

    /**
     * Returns noGpsTabId (4) whenever the resolver gives null, which includes a null or
     * unregistered startScreen.
     */
    fun resolveTabIndex(): Int {
        return tabIndexResolver.getKeyByValue(tabIdToScreenName, startScreen)
            ?: noGpsTabId
    }

    /**
     * The id may be null before one has been delivered; the result is whatever the data manager
     * returns for it.
     */
    fun getVehicle(): Vehicle? {
        return VehicleFragmentDataManager.getInstance().getVehicleById(vehicleIdData.value)
    }

    fun getVehicleNumber(): String {
        return VehicleFragmentDataManager.getInstance().getVehicleById(vehicleIdData.value)?.vehicleNumber
            ?: ""
    }

    fun refreshLocationData() {
        (fragmentsByTag["location_fragment"] as? LiveViewFragment)?.updateLastExpand()
    }


    /**
     * Unlike getSelectedScreenName, the reports tab logs the report's title rather than "Reports".
     */
    fun logCurrentScreen() {
        var current = "Live View"
        when (selectedTabId) {
            R.id.location -> {}
            com.ixlevio.R.id.history -> current = "History"

            com.ixlevio.R.id.reports -> {

                current = (fragmentsByTag["Reports"] as? ReportsFragment)?.getReportTitle()  ?: AnalyticsKeys.defaultReportName()

            }
            com.ixlevio.R.id.documents -> current = "Documents"
        }
        AppLogger.logDebug(current)
    }

    /**
     * Any id matching no branch, including location, gives "Live View".
     */
    fun getSelectedScreenName(): String {

        var current = "Live View"
        when (selectedTabId) {
            R.id.location -> {}
            com.ixlevio.R.id.history -> current = "History"
            com.ixlevio.R.id.reports -> current = "Reports"
            com.ixlevio.R.id.documents -> current = "Documents"
        }
        return current
    }

    /**
     * Does nothing when the live fragment is not registered under its tag.
     */
    private fun refreshLocationFragment() {
        val locationFragment = (fragmentsByTag["location_fragment"] as? LiveViewFragment)
        if (locationFragment != null) {
            locationFragment.trackPassbookDuration()
        }
    }
}
