/*
 * Binds a ViewPager2 of landing pages to a TabLayout and keeps UI state that follows the selected
 * page. onTabSelected is the main path: it logs the screen being left, records the new fragment in
 * currentFragment, and then updates buttons, in-app notifications, swipe refresh and
 * unseen-version badges for that tab. currentFragment, currentTab and lastScreenStartTime are
 * shared by the tracking and visibility helpers, so they must be updated before those helpers run.
 * EventBus subscribers handle refresh completion, button toggles and deep-link style navigation.
 * The bus is registered in init and unregistered in onDestroyView, which also drops the adapter.
 */
package com.ixlevio.landing.landingdashboard

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlevio.R
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.manager.data.FasTagDataManager
import com.ixlevio.common.widget.LocoBrandColorTextView
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.common.widget.LocoFloatingActionButton
import com.ixlevio.common.widget.LocoTabLayout
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.analytics.ScreenViewTracker
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.errors.CodedError
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.increaseSwipeSensitivity
import com.ixlevio.core.helper.invisible
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.setClickEnabled
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.logging.AppLogger
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.documents.fragments.add.AddDocumentSheetFragment
import com.ixlevio.documents.fragments.add.DocumentListFragment
import com.ixlevio.fastag_new.model.ShowHideBuyButtonEvent
import com.ixlevio.fuel.widget.FuelCardLoader
import com.ixlevio.landing.analytics.LandingAnalytics
import com.ixlevio.landing.analytics.clicks.L1ClickLogger
import com.ixlevio.landing.analytics.clicks.L2ClickLogger
import com.ixlevio.dashboard.tabs.binding.CardListFragment
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.dashboard.search.removeInAppNotif
import com.ixlevio.dashboard.search.showInAppNotif
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.dashboard.banner.inject.DashboardFragment
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.u.injector.LandingFragmentHolder
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.maintenanceReminders.fragments.MaintenanceReminderFragment
import com.ixlevio.maintenanceReminders.fragments.ServiceReminderDialog
import com.ixlevio.menu.ViewVersions
import com.ixlevio.notification.InAppNotifEvents
import com.ixlevio.paymentgateway.PgTransactionStatusFragment
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reports.fragment.ReportsFragment
import com.ixlevio.requestform.event.FabIconEvent

import java.util.Objects
import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Listens to its own tab layout for selection changes. The fragment manager is used for the
 * documents sheet, the reminder dialog and the transaction tray.
 */
class LandingDashboardTabs(
    private val rootView: View,
    private val fragmentManager: FragmentManager
) : TabLayout.OnTabSelectedListener {
    /**
     * Stays null if setupViewPager finds no FragmentActivity, and is set back to null in
     * onDestroyView. Most callers use safe calls, so they do nothing while it is null.
     */
    private var pagerAdapter: DashboardPagerAdapter? = null
    // When set, pager touches are consumed and user swiping is disabled
    private var inputLocked = false
    private val context: Context = rootView.context
    /**
     * Filled by injectLandingDashboardTabs in init and used only by reloadTabData.
     */
    @Inject
    lateinit var dashboardHttpService: FastagPaymentRepository

    /**
     * Injected in init and used only by reloadTabData to fetch fuel cards.
     */
    @Inject
    lateinit var fuelWidgetApiService: FuelCardLoader
    /**
     * A single instance is reused. It is added to add_document_container when the documents tab is
     * selected and removed on every tab selection.
     */
    private val documentsFragment by lazy { AddDocumentSheetFragment() }
    /**
     * Set by onTabSelected and selectFirstTab. The visibility helpers read this field, not the
     * pager's current item, so it can lag behind getCurrentPageFragment during a scroll.
     */
    private var currentFragment:Fragment?=null
    /**
     * Start of the current screen interval. For example, if it is set at 10000 ms and tracking
     * runs at 25000 ms, 15000 ms is reported. If markScreenStart was never called it stays 0, so
     * the first interval equals the current epoch time.
     */
    private var lastScreenStartTime: Long = 0L
    /**
     * trackTabScreenView reads this before onTabSelected replaces it, so each logged view
     * describes the tab being left.
     */
    private var currentTab: TabLayout.Tab? = null

    /**
     * Injected in init. Every navigation listener and handler below depends on it.
     */
    @Inject
    lateinit var activityNavigator: IntentNavigator
    /**
     * Logs the click and then opens the all-vehicle map. It can only fire after init, when
     * activityNavigator has been injected.
     */
    private val mapClickListener = View.OnClickListener {
        L1ClickLogger.log("Vehicles")

        AnalyticsLogger.logEvent("Veh_Vehicle_Map_Button_Click")

        activityNavigator.openAllVehicleMap(context)
    }

    /**
     * Shared by the buy button and the request card. The feature flag picks the flow, and click
     * analytics are sent only on the add-vehicles branch.
     */
    private val buyFastagClickListener = View.OnClickListener {
        val featureGatingManager = FeatureGatingManager.getInstance()

        if (featureGatingManager.isFeatureEnabled("buy_fastag_flow")) {
            activityNavigator.openBuyFastag(context, null)
        } else {
            activityNavigator.openAddVehiclesForFastag(context)
            AnalyticsLogger.logEvent("Fastags_add_new")
            L2ClickLogger.log("Cards")
        }
    }

    /**
     * Injection runs before the click listeners are attached and before any tab callback can use
     * injected services. The request card starts hidden; later changes to it go through
     * setFastagCardVisible.
     */
    init {
        registerEventBus(this)
        setupSwipeRefresh()
        AppComponentHolder.getInstance().getAppInjector().injectLandingDashboardTabs(this)
        setupViewPager()
        rootView.findViewById<LocoFloatingActionButton>(R.id.map_open).setOnClickListener(mapClickListener)
        rootView.findViewById<LocoButton>(R.id.buy_fastag_button).setOnClickListener(buyFastagClickListener)
        rootView.findViewById<CardView>(R.id.cv_request_fastag).setOnClickListener(buyFastagClickListener)
        rootView.findViewById<CardView>(R.id.cv_request_fastag).hide()
        updateFastagButtonText()
        setupServiceButtons()
    }

    /**
     * Decides from the last selected fragment, not from the pager's current item.
     */
    fun isVahanFragmentShown(): Boolean =
        currentFragment is LandingFragmentHolder


    /**
     * Acts only when currentFragment is a card list at the moment of the call; otherwise it does
     * nothing.
     */
    private fun applyCardListSelection() {
        (currentFragment as? CardListFragment)?.selectFilterTabById(10)
    }



    /**
     * Returns without an adapter when the context is not a FragmentActivity. pagerAdapter then
     * stays null and hasPagerAdapter reports false.
     */
    private fun setupViewPager() {
        val activity = rootView.context as? FragmentActivity ?: return

        pagerAdapter =
            DashboardPagerAdapter(activity)

        // The tabs must be built before the adapter is attached and before the mediator asks for
        // titles by position.
        pagerAdapter!!.buildTabs()
        rootView.findViewById<ViewPager2>(R.id.view_pager).increaseSwipeSensitivity()
        rootView.findViewById<ViewPager2>(R.id.view_pager).adapter = pagerAdapter
        // Pages up to five positions on either side of the current one stay created. This keeps
        // their fragments reachable through the adapter.
        rootView.findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit =
            5
        // The touch listener manages swipe refresh and consumes touches while input is locked.
        rootView.findViewById<ViewPager2>(R.id.view_pager).setOnTouchListener { v, event ->
            handlePagerTouch(v, event)
        }
        rootView.findViewById<LocoTabLayout>(R.id.tab_layout).addOnTabSelectedListener(this)
        // The mediator creates one tab per adapter item and labels it from getTitles. A missing
        // title leaves the tab text null.
        TabLayoutMediator(
            rootView.findViewById(R.id.tab_layout), rootView.findViewById<ViewPager2>(R.id.view_pager)
        ) { tab: TabLayout.Tab, position: Int ->
            tab.text = pagerAdapter?.getTitles()?.get(position)
        }.attach()

        rootView.findViewById<ViewPager2>(R.id.view_pager)
            .registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    rootView.findViewById<ViewPager2>(R.id.view_pager).currentItem = position
                }
            })

        // Logged once at setup, independent of the tab callbacks.
        AnalyticsLogger.logHomeTabSelected("Dashboard".upperCaseLocale())

        // Replaces each tab's view after the mediator has created the tabs. findTabViewByTitle
        // later searches these custom views for item_title.
        val tabCount = rootView.findViewById<LocoTabLayout>(R.id.tab_layout).tabCount
        for (i in 0 until tabCount) {
            rootView.findViewById<LocoTabLayout>(R.id.tab_layout).getTabAt(i)
                ?.customView = createTabView(i)
        }
    }

    /**
     * Swipe refresh is disabled on every event and re-enabled only on ACTION_UP. Returning true,
     * which happens while inputLocked is set, stops the pager from handling the touch itself.
     */
    private fun handlePagerTouch(v: View, event: MotionEvent): Boolean {
        // Disable SwipeRefreshLayout while interacting with ViewPager2
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isEnabled = false
        if (event.action == MotionEvent.ACTION_UP) {
            rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer)?.isEnabled = true
        }
        // Consume the touch while input is locked
        return inputLocked
    }


    /**
     * Looks up the key in the adapter's position map. An unknown key or a missing adapter falls
     * back to position 0. Shown callers pass "vehicle" and "maintenance".
     */
    fun selectTabByKey(title: String) {
        val position: Int = pagerAdapter?.getPositions()?.get(title) ?: 0
        rootView.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(position, true)
    }

    /**
     * currentFragment is set directly because select() on a tab that is already selected triggers
     * onTabReselected instead of onTabSelected. If no tab exists at index 0, nothing changes.
     */
    private fun selectFirstTab() {
        val firstTab = rootView.findViewById<LocoTabLayout>(R.id.tab_layout).getTabAt(0)
        if (firstTab != null) {
            currentFragment =
                pagerAdapter?.getFragmentAt(0)
            firstTab.select()
            currentTab = firstTab
        }
    }


    /**
     * Inflates the custom tab with no parent, sets the title by fragment type and shows the red
     * badge only when ViewVersions has an unseen version under that tab's key. Any other type, or
     * no fragment at that position, falls to the maintenance label.
     */
    fun createTabView(position: Int): View {
        val inflater = LayoutInflater.from(context)
        val customView = inflater.inflate(R.layout.tab_custom_layout, null)
        val tabTitleTextView = customView.findViewById<TextView>(R.id.item_title)
        val alertIcon = customView.findViewById<ImageView>(R.id.view_alert_red_circle)
        alertIcon.hide()
        val fragments = pagerAdapter?.getFragments()
        when (fragments?.get(position)) {
            is DashboardFragment -> {

                tabTitleTextView.text = context.getString(R.string.landing_dash_title)
                if (ViewVersions.getInstance().hasUnseenVersion("DASHBOARD_TAB_NAME"))
                    alertIcon.show()
            }

            is CardListFragment -> {

                tabTitleTextView.text = pagerAdapter?.getTitles()?.get(position)
                if (ViewVersions.getInstance().hasUnseenVersion("PAYCARD_TAB_NAME"))
                    alertIcon.show()
            }

            is VehicleListFragment -> {
                tabTitleTextView.text = context.getString(R.string.landing_vehicle_title)

                // The vehicle badge is suppressed when any page is a LandingFragmentHolder or
                // there are no vehicles.
                val isVahanFragmentVisible =
                    fragments?.values?.any { it is LandingFragmentHolder } == true

                if (ViewVersions.getInstance().hasUnseenVersion("VEHICLE_TAB_NAME") &&
                    !VehicleFragmentDataManager.getInstance().hasNoVehicles() &&
                    !isVahanFragmentVisible
                ) {
                    alertIcon.show()
                }
            }

            is ReportsFragment -> {
                // Upper-cased so the title matches the text that onTabSelected passes to
                // showTabAlert for reports.
                tabTitleTextView.text = context.getString(R.string.reports_title).upperCaseLocale()
                if (ViewVersions.getInstance().hasUnseenVersion("REPORTS_TAB_NAME"))
                    alertIcon.show()
            }

            is LandingFragmentHolder -> {
                tabTitleTextView.text = context.getString(R.string.landing_vahan_info_title)
                if (ViewVersions.getInstance().hasUnseenVersion("VAAHAN_TAB_NAME"))
                    alertIcon.show()
            }
            is DocumentListFragment -> {
                tabTitleTextView.text = context.getString(R.string.documents_title)
                if (ViewVersions.getInstance().hasUnseenVersion("DOCUMENTS_TAB_NAME"))
                    alertIcon.show()
            }

            else -> {
                tabTitleTextView.text = context.getString(R.string.landing_maintenance_title)
                if (ViewVersions.getInstance().hasUnseenVersion("MAINTENANCE_TAB_NAME"))
                    alertIcon.show()
            }
        }
        return customView
    }

    /**
     * Chooses the refresh from the fragment at the pager's current item. Dashboard also reloads
     * its cards; vehicles and cards only refetch app data. Any other page stops the spinner at
     * once. In the fetch branches the spinner is cleared later by the refresh event handlers.
     */
    private fun setupSwipeRefresh() {
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).setOnRefreshListener {
            when (getCurrentPageFragment()) {
                is DashboardFragment -> {
                    refreshData()
                    reloadTabData()
                }
                is VehicleListFragment, is CardListFragment -> {
                    refreshData()
                }
                else -> {
                    rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                }
            }
        }
    }


    // Swipe reload is disabled on the vahan and reports tabs
    private fun updateSwipeRefreshEnabled() {
        // Must run after onTabSelected updates currentFragment, because both checks read that
        // field.
        rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isEnabled =
           ! isVahanFragmentShown() && !isReportsFragmentShown()
    }

    private fun isReportsFragmentShown(): Boolean {
        return currentFragment is ReportsFragment
    }


    /**
     * A vahan page keeps its tab unless shouldRetainTab returns false. A documents page hides the
     * sheet's FAB first and then resets. Every other page goes back to the first tab.
     */
    fun onPageResumed() {
        rootView.findViewById<ViewPager2>(R.id.view_pager)?.let {
            when {
                isVahanFragmentShown() -> {
                    val shouldResetToFirstTab = (currentFragment as? LandingFragmentHolder)?.shouldRetainTab() == false
                    if (shouldResetToFirstTab) selectFirstTab()
                }
                isDocumentsFragmentShown() -> {
                    refreshDocumentsFragment()
                    selectFirstTab()
                }
                else -> selectFirstTab()
            }
        }
    }
    private fun isDocumentsFragmentShown(): Boolean {
        return  currentFragment is DocumentListFragment
    }
    /**
     * Acts on the shared sheet instance only while the documents page is current.
     */
    fun refreshDocumentsFragment() {
        if (currentFragment is DocumentListFragment) {
            documentsFragment.hideFab()
        }
    }
    /**
     * Unregisters from the bus so the subscribers stop. It also clears the adapter's fragments and
     * drops the adapter, so later safe calls on pagerAdapter do nothing.
     */
    fun onDestroyView() {
        AppComponentHolder.getInstance().clearLandingCache()
        unregisterEventBus(this)
        pagerAdapter?.clearFragments()
        pagerAdapter = null
    }

    /**
     * Used only by the dashboard branch of swipe refresh, together with DataFetcher.
     */
    private fun reloadTabData() {
        fuelWidgetApiService.fetchFuelCards()
        dashboardHttpService.fetchDashboardCards()
        dashboardHttpService.fetchThirdPartyLinks()
    }

    /**
     * Call this when the screen starts so that the first trackTabScreenView measures from here.
     */
    fun markScreenStart() {
        lastScreenStartTime = System.currentTimeMillis()
    }

    /**
     * Locks input in two ways: isUserInputEnabled blocks ViewPager2 swiping, and handlePagerTouch
     * consumes raw touches while the flag is set.
     */
    fun setInputLocked(lock: Boolean) {
        inputLocked = lock
        rootView.findViewById<ViewPager2>(R.id.view_pager).isUserInputEnabled = !lock
    }

    /**
     * Writes only to the debug log. It falls back to "Dashboard" when the current fragment is not
     * a LegacyBaseFragment.
     */
    fun trackScreenName() {
        AppLogger.logDebug((currentFragment as? LegacyBaseFragment)?.screenName ?: "Dashboard")
    }

    /**
     * Maps the current tab's text to an event name and a screen name. Tabs that match no branch,
     * such as maintenance, keep the dashboard event and the previous screen name. For example, the
     * dashboard is started at 0 and Cards is selected at 8000 ms: this runs while currentTab is
     * still the dashboard tab, so it logs dashboardView with 8000 ms and the dashboard cards data,
     * then resets the timer.
     */
    fun trackTabScreenView() {
        val tabName = if (currentTab?.text == null) context.getString(R.string.landing_dash_title)
        else currentTab?.text.toString()
        // A tab with empty text logs nothing and leaves the timer running.
        if (TextUtils.isEmpty(tabName)) return
        var screenName = ScreenViewTracker.lastScreen
        var screenEventName = AnalyticsKeys.dashboardView
        val eventProperties = EventProperties()
        var isNotifTriggered = false
        // Assigned in both branches. Only the dashboard branch carries card data.
        val dashboardCardsData: String?
        if (tabName.equals(context.getString(R.string.landing_dash_title), ignoreCase = true)) {
            isNotifTriggered = InAppNotifManager.isTriggeredOnScreen(0)
            screenEventName = AnalyticsKeys.dashboardView
            dashboardCardsData = pagerAdapter?.getDashboardFragment()?.getAnalyticsCardsData()
            screenName = "Dashboard"
        } else {
            when {
                tabName.equals(context.getString(R.string.landing_cards_title), ignoreCase = true) -> {
                    isNotifTriggered = InAppNotifManager.isTriggeredOnScreen(1)
                    screenEventName = AnalyticsKeys.cardsView
                    screenName = "Cards"
                }
                tabName.equals(context.getString(R.string.landing_vahan_info_title), ignoreCase = true) -> {
                    isNotifTriggered = InAppNotifManager.isTriggeredOnScreen(9)
                    screenEventName = AnalyticsKeys.vahanView
                    screenName = "Vahan"
                }
                tabName.equals(context.getString(R.string.landing_vehicle_title), ignoreCase = true) -> {
                    isNotifTriggered = InAppNotifManager.isTriggeredOnScreen(2)
                    screenEventName = AnalyticsKeys.vehiclesView
                    screenName = "Vehicles"
                }
                tabName.equals(context.getString(R.string.reports_title), ignoreCase = true) -> {
                    isNotifTriggered = InAppNotifManager.isTriggeredOnScreen(3)
                    screenEventName = AnalyticsKeys.reportsView
                    eventProperties.putString(AnalyticsKeys.reportTypeKey, pagerAdapter?.getTitle())
                    screenName = "Reports"
                }
                tabName.equals(context.getString(R.string.documents_title), ignoreCase = true) -> {
                    isNotifTriggered = InAppNotifManager.isTriggeredOnScreen(10)
                    screenEventName = AnalyticsKeys.documentsView
                    screenName = "Documents"
                }
            }
            dashboardCardsData = null
        }
        val timeSpent = System.currentTimeMillis() - lastScreenStartTime
        // The source passed here is ScreenViewTracker.lastScreen as it was before this call. It is
        // updated only after logging.
        AnalyticsHub.logScreenView(
            screenEventName, ScreenViewTracker.lastScreen,
            eventProperties.putLong(AnalyticsKeys.timeSpentKey, timeSpent)
                .putString(AnalyticsKeys.dashboardCardsKey, dashboardCardsData)
        )
        // A view event is logged only when a notification is triggered on this screen and carries
        // maxTimesScreenVisiblity. Its elapsed time is read again here, so it can be slightly
        // larger than timeSpent.
        if (isNotifTriggered) {
            val response = InAppNotifManager.getCurrentNotif()
            if (response?.maxTimesScreenVisiblity != null) {
                InAppNotifEvents.logInAppNotifViewEvent(
                    System.currentTimeMillis() - lastScreenStartTime,
                    response.maxTimesScreenVisiblity, response.campaignName, screenName
                )
            }
        }
        // Records this screen and restarts the timer, so the next call reports the interval spent
        // here.
        ScreenViewTracker.lastScreen = screenName
        lastScreenStartTime = System.currentTimeMillis()
    }


    /**
     * Tracking runs first so it still sees the previous tab. currentFragment is then updated
     * before the button, service bar and swipe helpers, which all read it. The buy button is
     * always turned off here; only the fastag branch can turn it back on. Branches match the tab
     * text against string resources, ignoring case.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        trackTabScreenView()
        currentTab = tab
        AnalyticsLogger.logHomeTabSelected(tab.text)
        currentFragment =
            pagerAdapter?.getFragmentAt(tab.position)
        trackScreenName()
        launchStatusUpdate(true)
        setBuyFastagVisible(false)
        setFastagCardVisible(isFastagCardVisibleState())
        updateServiceBarVisibility()
        updateSwipeRefreshEnabled()
        // The documents sheet is removed on every selection, so it stays attached only while the
        // documents tab is selected.
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(documentsFragment)
        fragmentTransaction.commit()
        when {
            tab.text.toString().equals(context.getString(R.string.landing_dash_title), ignoreCase = true) -> {
                VehicleFragmentDataManager.getInstance().syncVehiclesIfDue()
                updateInAppNotif(
                    currentFragment as? DashboardFragment, 0,
                    "Dashboard"
                )

                // Saving the version clears the unseen state for later createTabView calls, and
                // showTabAlert hides the badge that is already drawn.
                if (ViewVersions.getInstance().hasUnseenVersion("DASHBOARD_TAB_NAME")) {
                    ViewVersions.getInstance().saveViewVersion("DASHBOARD_TAB_NAME", 0)
                    val dashboardTabTitle = context.getString(R.string.landing_dash_title)
                    showTabAlert(dashboardTabTitle)
                }
            }

            tab.text.toString().equals(context.getString(R.string.landing_cards_title), ignoreCase = true) -> {

                updateInAppNotif(
                    currentFragment as? CardListFragment, 1,
                    "Cards"
                )

                if (ViewVersions.getInstance().hasUnseenVersion("PAYCARD_TAB_NAME")) {
                    ViewVersions.getInstance().saveViewVersion("PAYCARD_TAB_NAME", 0)
                    val paycardTabTitle = context.getString(R.string.landing_cards_title)
                    showTabAlert(paycardTabTitle)
                }
            }
            // Uses the same notification screen id as the cards tab, under a different name. The
            // buy button is re-enabled only if the card list reports it visible.
            tab.text.toString().equals(context.getString(R.string.fastag_text), ignoreCase = true) ->{
                 val cardFragment = currentFragment as? CardListFragment
                updateInAppNotif(
                    cardFragment, 1, "TAB_FASTAG")
                cardFragment?.let { setBuyFastagVisible(it.isBuyFastagVisible()) }
            }

            tab.text.toString().equals(context.getString(R.string.landing_vehicle_title), ignoreCase = true) -> {
                updateInAppNotif(
                    currentFragment as? VehicleListFragment, 2,
                    "Vehicles"
                )

                // Same vehicle condition as in createTabView, so the badge is cleared only when it
                // could have been shown.
                if (ViewVersions.getInstance().hasUnseenVersion("VEHICLE_TAB_NAME") && !VehicleFragmentDataManager.getInstance().hasNoVehicles()) {
                    ViewVersions.getInstance().saveViewVersion("VEHICLE_TAB_NAME", 1)
                    val vehicleTabTitle = context.getString(R.string.landing_vehicle_title)
                    showTabAlert(vehicleTabTitle)

                }
            }

            // This tab gets badge handling only, with no in-app notification update.
            tab.text.toString().equals(context.getString(R.string.landing_vahan_info_title), ignoreCase = true) -> {

                if (ViewVersions.getInstance().hasUnseenVersion("VAAHAN_TAB_NAME")) {
                    ViewVersions.getInstance().saveViewVersion("VAAHAN_TAB_NAME", 1)
                    val vaahanTabTitle = context.getString(R.string.landing_vahan_info_title)
                    showTabAlert(vaahanTabTitle)
                }
            }

            tab.text.toString().equals(context.getString(R.string.reports_title), ignoreCase = true) -> {

                updateInAppNotif(
                    currentFragment as? ReportsFragment, 3,
                    "Reports"
                )
                if (ViewVersions.getInstance().hasUnseenVersion("REPORTS_TAB_NAME")) {
                    ViewVersions.getInstance().saveViewVersion("REPORTS_TAB_NAME", 0)
                    val reportsTabTitle = context.getString(R.string.reports_title)
                    // Upper-cased to match the reports title that createTabView set on the tab.
                    showTabAlert(reportsTabTitle.upperCaseLocale())
                }
            }
            tab.text.toString().equals(context.getString(R.string.documents_title), ignoreCase = true) -> {

                // Adds the shared sheet for this tab only. The removal above runs on every
                // selection.
                fragmentManager.beginTransaction().run {
                    add(R.id.add_document_container, documentsFragment)
                    commit()
                }
                if (ViewVersions.getInstance().hasUnseenVersion("DOCUMENTS_TAB_NAME")) {
                    ViewVersions.getInstance().saveViewVersion("DOCUMENTS_TAB_NAME", 1)
                    val documentTabTitle = context.getString(R.string.documents_title)
                    showTabAlert(documentTabTitle)
                }

            }

            tab.text.toString().equals(context.getString(R.string.landing_maintenance_title), ignoreCase = true) -> {
                if (ViewVersions.getInstance().hasUnseenVersion("MAINTENANCE_TAB_NAME")) {
                    ViewVersions.getInstance().saveViewVersion("MAINTENANCE_TAB_NAME", 1)
                    val maintenanceTabTitle = context.getString(R.string.landing_maintenance_title)
                    showTabAlert(maintenanceTabTitle)
                }
            }

        }
    }

    /**
     * Makes the badge of the matching custom tab invisible. If no tab title matches, nothing
     * happens.
     */
    private fun showTabAlert(title: String) {
        val tabLayout = findTabViewByTitle(rootView.findViewById(R.id.tab_layout), title)
        tabLayout?.let {
            val alertIcon = it.findViewById<View>(R.id.view_alert_red_circle)
            alertIcon?.invisible()
        }
    }

    /**
     * Returns at once when the fragment is null, for example when the cast at the call site fails.
     * If a notification is triggered for this screen id, it is shown and id 1 turns off the
     * request card while id 2 launches the status update with false. Otherwise, if a notification
     * is active, it is removed and those ids are restored. When neither holds, nothing changes.
     */
    private fun updateInAppNotif(
        fragment: LegacyBaseFragment?,
        screenId: Int,
        screenName: String
    ) {
        fragment ?: return
        if (InAppNotifManager.isTriggeredOnScreen(screenId)) {
            fragment.showInAppNotif(R.id.inAppNotifContainer, screenName)
            when(screenId){
                1-> setFastagCardVisible(false)
                2->launchStatusUpdate(false)
            }
        } else if (InAppNotifManager.isActive()) {
            fragment.removeInAppNotif()
            when(screenId){
                1-> setFastagCardVisible(true)
                2->launchStatusUpdate(true)
            }
        }
    }




/**
 * Re-applies the in-app notification state for the four fragment types, using the same ids as
 * onTabSelected. Other fragments are ignored.
 */
fun refreshCurrentFragment() {
    when (val fragment = currentFragment) {
        is CardListFragment -> fragment.let {
           updateInAppNotif(fragment, 1, "Cards")
        }

        is VehicleListFragment -> fragment.let {
            updateInAppNotif(fragment, 2, "Vehicles")
        }
        is DashboardFragment -> fragment.let {
            updateInAppNotif(fragment, 0, "Dashboard")
        }
        is ReportsFragment -> fragment.let {
            updateInAppNotif(fragment, 3, "Reports")
        }
    }
}


    /**
     * Assumes the tab layout's first child is the ViewGroup holding the tab views. A null layout
     * or a missing child makes requireNonNull throw. A tab without item_title compares as the text
     * "null".
     */
    private fun findTabViewByTitle(tabLayout: TabLayout?, title: String): View? {
        val tabsContainer = tabLayout?.getChildAt(0)
        Objects.requireNonNull(tabsContainer, "null cannot be cast to non-null type android.view.ViewGroup")

        // Loop through all the tabs in the container
        for (tabView in (tabsContainer as ViewGroup).children) {
            // Fetch the tab title TextView
            val tabTitleTextView = tabView.findViewById<View>(R.id.item_title) as? TextView

            // Compare the tab title with the given title
            if (tabTitleTextView?.text.toString().equals(title, ignoreCase = true)) {
                return tabView // Found the tab view
            }
        }

        return null // Tab not found
    }



    /**
     * Selection tracking happens entirely in onTabSelected, so nothing is needed here.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    /**
     * The keyboard is hidden only when the reselected tab is the last position. Without an
     * adapter, nothing happens.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {
        val selectedTabPosition = tab.position
        val totalTabs = pagerAdapter?.itemCount
        if (totalTabs != null && selectedTabPosition == totalTabs - 1) {
            KeyboardUtils.hideKeyboard(rootView, context)
        }
    }


    /**
     * Has no explicit threadMode, so EventBus calls it on the posting thread. Every CodedError
     * posted on the bus switches to the "vehicle" key and applies its code as the vehicle filter.
     */
    @Subscribe
    fun onChartLegendClicked(pieChartClickEventBus: CodedError) {
        selectTabByKey("vehicle")
        pagerAdapter?.getVehicleFragment()?.applyStatusFilter(pieChartClickEventBus.code)
        LandingAnalytics.logEvent(
            AnalyticsKeys.chartLegendClick, "Dashboard",
            EventProperties().putString(AnalyticsKeys.messageKey, pieChartClickEventBus.message)
        )
    }

    /**
     * Stops the spinner only for these two message values; other dashboard events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshDataEvent(eventBus: DashboardEvent) {
        if (eventBus.message == "dashboard_performance_card_received" || eventBus.message == "dashboard_performance_card_rdeclined")
            rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
    }

    /**
     * Used by the swipe refresh branches. The spinner is cleared later by the event handlers.
     */
    private fun refreshData() = DataFetcher.getInstance().fetch()

    /**
     * Messages other than these two leave the button unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowBuyFastagButtonEvent(showHideBuyButtonEvent: ShowHideBuyButtonEvent) {
        if(showHideBuyButtonEvent.message == "show_buy_button")
            setBuyFastagVisible(true)
        else if(showHideBuyButtonEvent.message == "hide_buy_button")
            setBuyFastagVisible(false)
    }

    /**
     * Toggles the request card, not the map FAB.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowFabEvent(showHideFabEvent: FabIconEvent) {
        if(showHideFabEvent.message == "show_fab_icon")
            setFastagCardVisible(true)
        else if(showHideFabEvent.message == "hide_fab_icon")
            setFastagCardVisible(false)
    }


    fun hideTabLayout() {
        rootView.findViewById<LocoTabLayout>(R.id.tab_layout)?.hide()
    }

    fun showTabLayout() {
        rootView.findViewById<LocoTabLayout>(R.id.tab_layout)?.show()
    }

    /**
     * Returns the last selected fragment, which can differ from getCurrentPageFragment.
     */
    fun getSelectedFragment(): Fragment? {
        return currentFragment
    }

    /**
     * Reads the same flag as buyFastagClickListener, so the label matches the flow a click opens.
     */
    private fun updateFastagButtonText() {
        rootView.findViewById<CardView>(R.id.cv_request_fastag)
            .findViewById<LocoBrandColorTextView>(R.id.tv_req_fastag)
            ?.setText(
                if (FeatureGatingManager.getInstance()
                        .isFeatureEnabled("buy_fastag_flow")
                ) {
                    R.string.buy_fastag
                } else {
                    R.string.add_vehicle
                }
            )
    }

    /**
     * The schedule link is always configured. The add-record button is shown only when maintenance
     * permissions exist and are writable; missing permissions hide it.
     */
    private fun setupServiceButtons() {
        rootView.findViewById<LocoBrandColorTextView>(R.id.tv_cancel)?.apply {
            setText(R.string.service_schedule)
            setOnClickListener {
                activityNavigator.openServiceSchedule(context, Bundle().apply {
                    putString("category", context.getString(R.string.service_schedule))
                    putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
                })
            }
            isAllCaps = false
        }

        val writePermission = PermissionsManager.getMaintenancePermissions()?.isWritable ?: false
        if (writePermission) {
            rootView.findViewById<LocoButton>(R.id.tv_confirm)?.apply {
                show()
                setOnClickListener {
                    activityNavigator.openServiceRecord(context, Bundle().apply {
                        putString("category", context.getString(R.string.new_service_record))
                        putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
                        putString("KEY_ACTION", "ACTION_ADD_RECORD")
                    })
                }
                setText(R.string.add_service)
                isAllCaps = false
            }
        } else {
            rootView.findViewById<LocoButton>(R.id.tv_confirm).hide()
        }
    }

    /**
     * The requested value is combined with isBuyFastagVisible. For example, a "show_buy_button"
     * event still leaves it off unless the card list's no-fastag layout is VISIBLE.
     */
    private fun setBuyFastagVisible(visible: Boolean) {
        rootView.findViewById<LocoButton>(R.id.buy_fastag_button)?.setClickEnabled(visible && isBuyFastagVisible(), buyFastagClickListener)
    }
    /**
     * Combined with isFastagCardVisibleState, so a true request has no effect outside the
     * qualifying card-list state.
     */
    private fun setFastagCardVisible(visible: Boolean) {
        rootView.findViewById<CardView>(R.id.cv_request_fastag)?.setClickEnabled(visible && isFastagCardVisibleState(), buyFastagClickListener)
    }




    fun getRootView(): View = rootView



    /**
     * True only for the listed filter selections, or for -1 when the buy flow flag is off. When
     * the current fragment is not a card list, the selection is null and the result is false.
     */
    private fun isFastagTabState(): Boolean {
        val currentPos = (currentFragment as? CardListFragment)?.getFilterSelection()
        return when {
            currentPos == 4 -> true
            currentPos == 10 -> true
            currentPos == 15 -> true
            currentPos == 11 -> true
            currentPos == 14 -> true
            currentPos == 13 -> true
            currentPos == 12 -> true
            currentPos == -1 && !FeatureGatingManager.getInstance().isFeatureEnabled("buy_fastag_flow") -> true
            else -> false
        }
    }

    /**
     * Requires a card list in a qualifying filter state whose campaign frame exists and is not
     * VISIBLE. A null frame makes the comparison null == false, which is false.
     */
    private fun isFastagCardVisibleState(): Boolean =
        currentFragment is CardListFragment && isFastagTabState()
                && (currentFragment as? CardListFragment)?.getFastagCampaignFrame()
            ?.let { it.visibility == View.VISIBLE } == false

    /**
     * True only when the card list's no-fastag layout exists and is VISIBLE.
     */
    private fun isBuyFastagVisible(): Boolean {
       return currentFragment is CardListFragment &&
                (currentFragment as? CardListFragment)?.getNoFastagLayout()?.visibility == View.VISIBLE
    }

    /**
     * Dispatches on the message text. Both data results stop the spinner, and failure also shows
     * the event's object as a toast. The fastag messages move the pager to the wallet position,
     * and the cards-screen message also selects a filter and handles the status tray.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwipeRefreshEvents(baseError: BaseError) {
        when (baseError.message) {
            "app_data_received_success" ->
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
            "app_data_received_failure" -> {
                rootView.findViewById<SwipeRefreshLayout>(R.id.swipeContainer).isRefreshing = false
                ToastUtils.showShortToast(baseError.`object` as String?)
            }
            "open_fastag_list" -> {
                pagerAdapter?.let {
                    rootView.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(it.getWalletPosition(), true)
                }
            }

            "open_fastag_cards_screen" -> {
                if (pagerAdapter != null) {
                    val position = pagerAdapter!!.getWalletPosition()
                    rootView.findViewById<ViewPager2>(R.id.view_pager).setCurrentItem(position, true)
                    applyCardListSelection()
                }
                showFastagStatusTray(baseError)
            }

            "OPEN_REMINDER_LIST_SCREEN" -> {
                // For a Uri whose last path segment is 42 and whose status query is upcoming, the
                // maintenance tab is selected and the dialog opens for 42. Any other status opens
                // details instead. A non-numeric segment still switches the tab but opens nothing.
                val feedbackInputUri = baseError.`object` as? Uri
                val reminderId = feedbackInputUri?.lastPathSegment?.toIntOrNull()
                val statusValue = feedbackInputUri?.getQueryParameter("status")
                selectTabByKey("maintenance")
                reminderId?.let {
                    when (statusValue) {
                        "upcoming" -> showServiceReminderDialog(it)
                        else -> openServiceReminderDetails(it)
                    }
                }
            }
        }
    }

    /**
     * Opens the service record screen in details mode for the given reminder id.
     */
    private fun openServiceReminderDetails(reminderId: Int) {
        activityNavigator.openServiceRecord(context, Bundle().apply {
            putString("category", context.getString(R.string.service_record))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", "ACTION_SERVICE_REMINDER_DETAILS")
            putInt("key_service_reminder_id", reminderId)
        })
    }

    private fun showServiceReminderDialog(reminderId: Int) {
        ServiceReminderDialog.newInstance(reminderId).show(fragmentManager, "SERVICE_REMINDER_DIALOG")
    }

    fun getFragmentManager(): FragmentManager {
        return fragmentManager
    }

    /**
     * Reads the pager's actual current item, unlike getSelectedFragment. Returns null without an
     * adapter.
     */
    fun getCurrentPageFragment(): Fragment? {
        return pagerAdapter?.getFragmentAt(
            rootView.findViewById<ViewPager2>(R.id.view_pager).currentItem
        )
    }

    /**
     * The tray is shown only when from_notification is false; both true and null skip it. The
     * request id, when present, is fetched whether or not the tray was shown.
     */
    private fun showFastagStatusTray(baseError: BaseError) {
        val checkStatusResponse: PgCheckStatusResponse? = baseError.`object` as? PgCheckStatusResponse
        if (checkStatusResponse != null) {
            if ((checkStatusResponse.from_notification?.not() ?: false)) {
                val transactionFragment = PgTransactionStatusFragment(
                    checkStatusResponse,
                    "buy_fastag_status_tray"
                )
                transactionFragment.show(fragmentManager, "transaction_dialog")
            }
            val requestId = checkStatusResponse.request_id
            requestId?.let {
                FasTagDataManager.getInstance().getAndFetch(it)
            }
        }
    }

    /**
     * Checks the view's adapter, not the field, so it can stay true after onDestroyView has
     * cleared pagerAdapter.
     */
    fun hasPagerAdapter(): Boolean = rootView.findViewById<ViewPager2>(R.id.view_pager).adapter != null


    /**
     * Each call launches on a new Main-dispatcher scope. The coroutine receives the visibility
     * flag and this instance.
     */
    private fun launchStatusUpdate(isVisible: Boolean) {
        CoroutineScope(Dispatchers.Main).launch(block = ShowHideMapFabCoroutine(isVisible, this))
    }

    /**
     * The service bar is enabled only while a maintenance reminder fragment is current.
     */
    private fun updateServiceBarVisibility() {
        rootView.findViewById<CardView>(R.id.service_button_bar_cv)?.setClickEnabled(isServiceBarFragment(), null)
    }

    private fun isServiceBarFragment() = currentFragment is MaintenanceReminderFragment
}
