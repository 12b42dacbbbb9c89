/*
 * Hosts the main tabbed dashboard and turns EventBus messages, deep links and overflow-menu taps
 * into navigation, dialogs and analytics. Fields are injected in onPreBind, and onViewBound
 * creates landingDashboardTabs from the bound view. onCreate then registers the bus, starts the
 * referrer and consent requests and handles any pending deep link. Most handlers act through
 * landingDashboardTabs, which stays null until the view is bound, so every use is null-safe and
 * deep-link actions wait for it in openDeeplinkScreen. The overflow power menu is built lazily and
 * later trimmed by feature gates and permissions.
 */
package com.ixlevio.landing.landingdashboard

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.core.view.MenuItemCompat
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.ixlevio.R
import com.ixlevio.dialogs.ConsentAgreementDialog
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.customviews.powermenu.CustomPowerMenu
import com.ixlevio.common.customviews.powermenu.MenuPlacement
import com.ixlevio.common.customviews.powermenu.OnIconMenuItemClickListener
import com.ixlevio.presenter.factory.Analytics
import com.ixlevio.consent.ConsentEvent
import com.ixlevio.legal.model.AgreementResponse
import com.ixlevio.presenter.injector.PresenterHost
import com.ixlevio.contact.ContactException
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.FlagError
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.database.PreferenceStore
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.PermissionHelper
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.deeplink.DeepLinkEvent
import com.ixlevio.deeplink.DeepLinkHandler
import com.ixlevio.documents.DocumentsRefreshListener
import com.ixlevio.documents.fragments.add.DocumentCreativeFragment
import com.ixlevio.fuel.FastagConfirmDialog
import com.ixlevio.dashboard.tabs.binding.CardListFragment
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.dashboard.search.errors.ErrorMessageException
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.dashboard.banner.inject.DashboardFragment
import com.ixlevio.u.injector.LandingFragmentHolder
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.landing.dashboard.model.performance.PerformanceSection
import com.ixlevio.landing.dashboard.model.wallet.WalletMeta
import com.ixlevio.landing.landingdashboard.fragment.KeyDownEvent
import com.ixlevio.landing.landingdashboard.model.KeyDownObj
import com.ixlevio.landing.landingdashboard.model.ThirdPartyLink
import com.ixlevio.landing.landingdashboard.presenter.ReferrerManager
import com.ixlevio.landing.updater.AppUpdateManager
import com.ixlevio.languageselect.LanguageChangeListener
import com.ixlevio.languageselect.LanguageDialogFragment
import com.ixlevio.menu.CustomMenuItem
import com.ixlevio.menu.MenuItemAdapter
import com.ixlevio.menu.ViewVersions
import com.ixlevio.paymentgateway.PgStatusIntentParser
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reports.model.ReportCardData
import com.ixlevio.reports.fragment.ReportsFragment
import com.ixlevio.reportsui.navigation.SettingsStore
import com.ixlevio.vehicle1.event.PassbookLoadException
import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import javax.inject.Inject
import javax.inject.Named

/**
 * Acts as the search item's expand listener, the in-app update state listener, the documents
 * refresh target and the language dialog's confirmation callback.
 */
class LandingActivity : BaseLocoActivity(),
    MenuItem.OnActionExpandListener, InstallStateUpdatedListener, DocumentsRefreshListener,
    LanguageChangeListener {

    /**
     * Used only to open a vehicle report from openReportActivity.
     */
    @Inject
    lateinit var reportsNavigator: SettingsStore

    /**
     * Started twice in onCreate: fetchContactInfo through fetchReferrerInfo, then
     * sendReferrerDetails.
     */
    @Inject
    lateinit var landingHttpApiService: ReferrerManager

    /**
     * Only release() is called on it, once per onCreate.
     */
    @Inject
    lateinit var appRatingManager: RatingManager

    /**
     * checkConsent runs only when the "agreements_consent" feature is enabled; its answer arrives
     * later as a ConsentEvent handled by showConsentDialog.
     */
    @Inject
    lateinit var consentAgreementRepository: Analytics

    /**
     * Resolved only on the first get(), in showLanguageDialogIfNeeded.
     */
    @Inject
    @field:Named("non_deleting")
    lateinit var sharedPrefNonDeleting: Lazy<PreferenceStore>

    /**
     * Null until onViewBound runs. Bus events and menu callbacks that arrive before then find no
     * tabs and do nothing, unless they go through openDeeplinkScreen, which waits briefly.
     */
    private var landingDashboardTabs: LandingDashboardTabs? = null
    /**
     * True between search expand and collapse; it is logged with vehicle-detail opens to tell
     * search results apart from normal list taps.
     */
    private var searchExpanded = false
    /**
     * Set in onCreateOptionsMenu. It is hidden while search is expanded, and its icon switches
     * between the plain and bulleted three-dot drawables.
     */
    private var overflowMenuItem: MenuItem? = null
    private var optionsMenu: Menu? = null

    /**
     * Built on first access with the four fixed items. The width is half the display width, so a
     * 1080 px wide display gives 540. Items do not dismiss the menu on selection, so
     * overflowItemClickListener dismisses it itself.
     */
    private val powerMenu by lazy {
        CustomPowerMenu.Builder<CustomMenuItem, MenuItemAdapter>(this, MenuItemAdapter())
            .addItem(profileItem).addItem(geofenceItem)
            .addItem(manageDriverItem).addItem(helpdeskItem)
            .setWidth(DeviceUtils.getDisplayWidth(this).toInt() / 2)
            .setDismissOnSelect(false)
            .setPlacement(MenuPlacement.SHOWUP_TOP_RIGHT)
            .setMarginHorizontal(10f)
            .setMarginVertical(10f)
            .build()
    }

    /**
     * All four fixed items share one drawable. Their titles come from string resources that
     * overflowItemClickListener compares against, so changing a title string changes which item
     * the click routes to.
     */
    private val profileItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.title_profile)
        )
    }

    private val geofenceItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.geofence_title)
        )
    }

    private val manageDriverItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.manage_driver)
        )
    }

    private val helpdeskItem: CustomMenuItem by lazy {
        CustomMenuItem(
            ContextCompat.getDrawable(this, R.drawable.circle_red_white_border),
            getString(R.string.helpdesk_title)
        )
    }

    /**
     * searchDelay (ms) is both the single wait for the tabs to appear and the normal pre-action
     * delay in openDeeplinkScreen; appbarDelay replaces the latter while the Vahan fragment is
     * shown.
     */
    private val searchDelay = 500L
    private val appbarDelay = 3000L

    /**
     * Sticky String subscriber with the default thread mode, so it runs on the posting thread.
     * Only "DO_UPDATE" is handled; removing the sticky event stops it from being delivered again
     * on the next registration.
     */
    @Suppress("unused")
    @Subscribe(sticky = true)
    fun listenUpdateCompleteStatus(message: String?) {
        when (message) {
            "DO_UPDATE" -> {
                showRestartSnackbar()
                EventBus.getDefault().removeStickyEvent(message as Any?)
            }
        }
    }

    /**
     * Shows the rating prompt only when the flag is true and the activity is resumed and not
     * finishing. The sticky event is never removed, so later registrations receive it again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun observeRateUsFlag(flagError: FlagError?) {
        if (flagError?.flag == true) {
            if (!isFinishing && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                RatingManager.showIfEligible(this, "LANDING")
            }
        }
    }

    private fun fetchReferrerInfo() {
        landingHttpApiService.fetchContactInfo()
    }

    /**
     * A successful contact upload re-attaches this activity to PresenterHost; any other message is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContactUploadEventsReceived(contactException: ContactException?) {
        if (contactException?.message == "on_contact_response_success") {
            PresenterHost.attachView(this)
        }
    }

    override fun onPreBind() {
        AppComponentHolder.getInstance().clearLandingCache()
        AppComponentHolder.getInstance().getLandingInjector().injectLandingActivity(this)
        AppComponentHolder.getInstance().getLandingInjector().injectLandingActivity(this)
    }

    /**
     * Routes by message string. Each case casts the payload with as?, so a payload of the wrong
     * type reaches the navigator as null instead of failing; only the wallet passbook case uses a
     * hard cast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openDetailFragment(dailyProgressBusError: ErrorMessageException?) {
        when (dailyProgressBusError?.message) {
            "open_dashboard_pref_detail_fragment" -> {
                val data = dailyProgressBusError.`object` as? PerformanceSection
                activityNavigator.openPerformance(this, data)
            }

            "open_card_detail_fragment" -> {
                // The payload must be a numeric string: "42" becomes 42L and null stays null,
                // while a non-numeric string makes toLong throw.
                val cardId = dailyProgressBusError.`object` as? String
                activityNavigator.openCardDetail(this, cardId?.toLong())
            }

            "open_attach_fastag_dialog" -> {
                // The string template accepts a payload of any type and passes its text form to
                // the dialog.
                FastagConfirmDialog.newInstance("${dailyProgressBusError.`object`}")
                    .show(supportFragmentManager, "attach_fastag_dialog")
            }

            "open_vehicle_detail_fragment" -> {
                AnalyticsLogger.logSearch("Frag_Veh_Item", searchExpanded)
                activityNavigator.openVehicleDetail(this, dailyProgressBusError.`object` as? Long)
            }

            "open_vehicle_detail_history_fragment" -> {
                activityNavigator.openVehicleHistory(this, dailyProgressBusError.`object` as? Long)
            }

            "open_vehicle_detail_navigate_fragment" -> {
            }

            "open_no_gps_fragment" -> {
                activityNavigator.openNoGpsFragment(this, dailyProgressBusError.`object` as? Long)
            }

            "open_veh_expired_fragment" -> {
                activityNavigator.openExpiredVehicles(this, dailyProgressBusError.`object` as? Long)
            }

            "open_fuel_request_page" -> {
                // The fuel and "yes" request pages open the same load-money screen and differ only
                // in the value passed.
                activityNavigator.openLoadMoney(this, 0)
            }

            "open_yes_request_page" -> {
                activityNavigator.openLoadMoney(this, 2)
            }

            "open_wallet_passbook" -> {
                // The payload must be an Int here, because a hard cast throws ClassCastException
                // on any other type or on null.
                activityNavigator.openWalletPassbook(this, dailyProgressBusError.`object` as Int)
            }
        }
    }

    /**
     * Opens a report only when the payload is a ReportCardData with a non-null cardType, which is
     * converted with toInt for the navigator.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openReportActivity(passbookLoadException: PassbookLoadException?) {
        if (passbookLoadException?.message == "open_vehicle_report_activity") {
            val data = passbookLoadException.`object` as? ReportCardData
            data?.cardType?.let {
                reportsNavigator.openVehicleReport(this, data.vehicleId, it.toInt())
            }
        }
    }

    /**
     * The dialog appears only when the agreement response explicitly has show == true; a null
     * response or a null flag shows nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showConsentDialog(httpServiceException: ConsentEvent?) {
        if (httpServiceException?.message == "response_success_get_show_dialog") {
            val data = httpServiceException.`object` as? AgreementResponse
            if (data?.show == true) {
                ConsentAgreementDialog()
                    .show(supportFragmentManager, "consent_agreement_dialog_tag")
            }
        }
    }

    /**
     * Dispatches deep links by message. Actions that need the tabs go through openDeeplinkScreen,
     * while the others call the navigator at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkRecieved(deepLinkingEventBus: DeepLinkEvent) {
        when (deepLinkingEventBus.message) {
            "fastag_list" -> {
                openDeeplinkScreen(OpenFastagListAction)
            }

            "apply_fastag_payment_status" -> {
                // Reads the payment result from the activity's current intent, which onNewIntent
                // replaces, and acts only when a status is present.
                val pgCheckStatusResponse =
                    PgStatusIntentParser.parseStatusIntent(this.intent)
                if (pgCheckStatusResponse?.status != null) {
                    openDeeplinkScreen(
                        FastagCardsAction(pgCheckStatusResponse, this)
                    )
                }
            }

            "service_dailog" -> {
                // The "dailog" query parameter may be missing, in which case null is passed on to
                // the dashboard.
                val dailog: String? =
                    (deepLinkingEventBus.`object` as? Uri)?.getQueryParameter("dailog")
                openDeeplinkScreen {
                    // Hands the requested dialog to the dashboard shown in the tabs
                    (landingDashboardTabs?.getSelectedFragment() as? DashboardFragment)?.applySearchQuery(dailog)
                }
            }

            "home_tab" -> {
                // Both the Uri payload and its "screen" parameter are required; without either,
                // the subscriber returns and nothing opens.
                val uri = deepLinkingEventBus.`object` as? Uri ?: return
                val screen = uri.getQueryParameter("screen") ?: return
                openDeeplinkScreen(OpenUrlAction(screen, uri))
            }

            "other_deeplink" -> {
                val uri = deepLinkingEventBus.`object` as? Uri
                if(uri != null) {
                    activityNavigator.showMessageIfNotEmpty(this, uri.toString(), false)
                }
            }

            "deeplink_buy_fastag" -> {
                activityNavigator.openBuyFastag(this, null)
            }

            "deeplink_maintenance" -> {
                val uri = deepLinkingEventBus.`object` as? Uri
                openDeeplinkScreen(ReminderListAction(uri))
            }
        }
    }

    /**
     * Launches on the main dispatcher. If the tabs are not ready yet, it waits searchDelay once
     * and checks again; if they are still null, the action is dropped. Example: tabs already built
     * with Vahan shown gives 3000 ms before the action; tabs built during the first wait with
     * Vahan not shown gives 500 + 500 = 1000 ms.
     */
    private fun openDeeplinkScreen(action: (LandingDashboardTabs) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            if (landingDashboardTabs == null) delay(searchDelay)
            landingDashboardTabs?.let { tabs ->
                val delayDuration =
                    if (tabs.isVahanFragmentShown()) appbarDelay else searchDelay
                delay(delayDuration)
                action(tabs)
            }
        }
    }

    /**
     * Reusable action that switches to the tab keyed "card".
     */
    private object OpenFastagListAction : (LandingDashboardTabs) -> Unit {
        override fun invoke(tabs: LandingDashboardTabs) {
            tabs.selectTabByKey("card")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashboardEvent(dashboardEventBus: DashboardEvent) {
        // Builds one query parameter from the wallet metadata using a format string resource, with
        // the value URL-encoded as UTF-8. For example, a value of "a b" is encoded as "a+b". If
        // encoding throws, params stays null and the web view still opens.
        if (dashboardEventBus.message == "open_web_link") {
            val wallet = dashboardEventBus.`object` as? WalletMeta
            val url = wallet?.url
            var params: String? = null
            try {
                params = String.format(
                    getString(R.string.str_equal_str),
                    wallet?.paramName,
                    URLEncoder.encode(wallet?.paramValue, "UTF-8")
                )
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            activityNavigator.openWebView(
                this, url, getString(R.string.prepaid_wallet_payment), params, false
            )
        } else if (dashboardEventBus.message == "third_party_links_success") {
            val thirdPartyLink = dashboardEventBus.`object` as? ThirdPartyLink
            if (thirdPartyLink?.success == true) {
                val dataList = thirdPartyLink.dataList
                if (dataList?.isNotEmpty() == true) {
                    // Clears the menu and restores the four fixed items first, so repeated success
                    // events do not stack duplicate third-party entries.
                    powerMenu.clearItems()
                    powerMenu.items = listOf(
                        profileItem,
                        geofenceItem,
                        manageDriverItem,
                        helpdeskItem
                    )
                    dataList.forEach {
                        // Entries without a name are skipped; entries that are kept carry their
                        // url, which the click listener's fallback branch opens.
                        val name = it.name ?: return@forEach
                        val customMenuItem = CustomMenuItem(
                            ContextCompat.getDrawable(
                                this,
                                R.drawable.circle_red_white_border
                            ),
                            title = name,
                            url = it.url
                        )
                        customMenuItem.setAlertVisible(false)
                        powerMenu.addItem(customMenuItem)
                    }

                    // Reapplied because the reset above put back items that the permission rules
                    // may have removed.
                    updateMenuVisibility()
                }
            }
        }
    }

    /**
     * Removes fixed items the user may not see. Helpdesk goes when its feature gate is off or
     * manage is explicitly false. Geofence goes only when isReadable is explicitly false, so null
     * permissions keep it. Manage-driver goes when it is not readable or the session is in
     * asset-tracking mode. Items are only removed here, never added back.
     */
    private fun updateMenuVisibility() {
        if (!FeatureGatingManager.getInstance()
                .isFeatureEnabled("settings_support_tickets") ||
            PermissionsManager.getSupportIssuePermissions()?.manage == false
        ) {
            powerMenu?.removeItem(helpdeskItem)
        }

        val geoFencePermissions = PermissionsManager.getGeofencePermissions()
        if (geoFencePermissions?.isReadable == false && powerMenu?.items?.contains(geofenceItem) == true) {
            powerMenu?.removeItem(geofenceItem)
        }

        val driver = PermissionsManager.getDriverPermissions()
        if (driver?.isReadable == false || SessionManager.isAssetTracking()) {
            if (powerMenu?.items?.contains(manageDriverItem) == true) {
                powerMenu?.removeItem(manageDriverItem)
            }
        }
    }

    /**
     * Each start refreshes the visible tab, records its screen start and name, and offers the
     * rating prompt if eligible.
     */
    override fun onStart() {
        super.onStart()
        landingDashboardTabs?.markScreenStart()
        landingDashboardTabs?.refreshCurrentFragment()
        landingDashboardTabs?.trackScreenName()
        RatingManager.showIfEligible(this, "LANDING")
    }

    /**
     * Called as the DocumentsRefreshListener; it forwards to the documents tab only.
     */
    override fun refresh() {
        landingDashboardTabs?.refreshDocumentsFragment()
    }

    /**
     * Broadcasts every key press to bus subscribers before default handling. The return value
     * still comes from super, so subscribers cannot consume the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        EventBus.getDefault().post(KeyDownEvent("KEY_DOWN_EVENT", KeyDownObj(keyCode, event)))
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Logs nothing when the current page has no analytics name.
     */
    private fun trackCurrentTab() {
        val tabName = currentTabName() ?: return
        AnalyticsEvents.logValueEvent(tabName)
    }

    /**
     * Maps the current page fragment's class to an analytics tab name. Pages of any other class
     * give null, which also reaches logPairedEvent from the menu listener.
     */
    private fun currentTabName(): String? {
        val selected = landingDashboardTabs?.getCurrentPageFragment() ?: return null
        return when (selected) {
            is DashboardFragment -> "Dashboard"
            is CardListFragment -> "Cards"
            is VehicleListFragment -> "Vehicles"
            is ReportsFragment -> "Reports"
            is LandingFragmentHolder -> "Vahan"
            is DocumentCreativeFragment -> "Documents"
            else -> null
        }
    }

    /**
     * Only the DOWNLOADED status reacts; every other install state is ignored.
     */
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showRestartSnackbar()
        }
    }

    /**
     * On the first page (index 0), it clears an active in-app notification and leaves normally. On
     * any other page, or when the pager cannot be found, the comparison fails and the press goes
     * to onPageResumed instead of leaving.
     */
    override fun onBackPressed() {
        val viewPager = landingDashboardTabs?.getRootView()?.findViewById<ViewPager2>(R.id.view_pager)
        if (viewPager?.currentItem == 0) {
            if (InAppNotifManager.isActive()) {
                InAppNotifManager.reset()
            }
            super.onBackPressed()
        } else {
            landingDashboardTabs?.onPageResumed()
        }
    }

    /**
     * Locks tab input and hides the tabs and the overflow item while search is open. The selected
     * fragment is notified only if it is a LegacyBaseFragment.
     */
    override fun onMenuItemActionExpand(item: MenuItem?): Boolean {
        (landingDashboardTabs?.getSelectedFragment() as? LegacyBaseFragment)?.onMenuItemActionExpand()
        landingDashboardTabs?.hideTabLayout()
        landingDashboardTabs?.setInputLocked(true)
        overflowMenuItem?.isVisible = false
        searchExpanded = true
        return true
    }

    /**
     * Reverses the expand steps, refreshing the alert dots before the overflow item is shown
     * again.
     */
    override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
        (landingDashboardTabs?.getSelectedFragment() as? LegacyBaseFragment)
            ?.onMenuItemActionCollapse()
        landingDashboardTabs?.showTabLayout()
        searchExpanded = false
        landingDashboardTabs?.setInputLocked(false)
        updateOverflowMenu()
        overflowMenuItem?.isVisible = true
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the app is not initialised, the activity stops here, with no bound view, no bus
        // registration and no requests started.
        if (!isAppInitialised()) return
        setContentViewAndBind(R.layout.activity_landing, com.boxbash.R.id.parent_landing_activity_layout)
        // Registered before the requests and the deep-link handling below, so the subscriber
        // methods are in place when their results are posted.
        registerEventBus(this)
        fetchReferrerInfo()
        updateOverflowMenu()
        handleDeeplinkIntent()
        PresenterHost.attachView(this)
        showLanguageDialogIfNeeded()
        appRatingManager.release()

        if (FeatureGatingManager.getInstance().isFeatureEnabled("agreements_consent")) {
            consentAgreementRepository.checkConsent()
        }
        landingHttpApiService.sendReferrerDetails()
        // Unregistered in onDestroy, or earlier when the user taps reload on the restart snackbar.
        AppUpdateManager.appUpdateManager.registerListener(this)
    }

    override fun onViewBound(view: View) {
        setupToolbar("", false)
        supportActionBar?.setBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.bg_toolbar_icon_and_text
            )
        )
        // From here on, every null-safe use of landingDashboardTabs takes effect.
        landingDashboardTabs = LandingDashboardTabs(view, supportFragmentManager)
    }

    /**
     * Each fixed item shows an alert dot while its view-version key is unseen. The click listener
     * is set again on every call.
     */
    private fun updateOverflowMenu() {
        profileItem.setAlertVisible(ViewVersions.getInstance().hasUnseenVersion("HOME_OVERFLOW_PROFILE_NAME"))
        geofenceItem.setAlertVisible(ViewVersions.getInstance().hasUnseenVersion("HOME_OVERFLOW_GEOFENCE_NAME"))
        manageDriverItem.setAlertVisible(ViewVersions.getInstance().hasUnseenVersion("HOME_OVERFLOW_MANAGE_DRIVER_NAME"))
        helpdeskItem.setAlertVisible(ViewVersions.getInstance().hasUnseenVersion("HOME_OVERFLOW_HELPDESK_NAME"))
        powerMenu.setOnMenuItemClickListener(overflowItemClickListener)
    }

    /**
     * Stays until the action is tapped. Tapping it completes the downloaded update and stops
     * listening for install states.
     */
    private fun showRestartSnackbar() {
        Snackbar.make(
            findViewById<CoordinatorLayout>(R.id.parent_landing_activity_layout),
            R.string.restart_to_update,
            Snackbar.LENGTH_INDEFINITE
        ).setAction(R.string.reload_lower) {
            AppUpdateManager.appUpdateManager.completeUpdate()
            AppUpdateManager.appUpdateManager.unregisterListener(this)
        }.show()
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        AnalyticsLogger.logEvent("Home_Three_Dot")
        return super.onMenuOpened(featureId, menu)
    }

    /**
     * Routes by comparing the tapped title, ignoring case, with each fixed item's string resource.
     * On a match, it opens the screen, saves the item's view version, clears its dot and logs an
     * event. Anything else is treated as a third-party entry and its url is opened.
     */
    private val overflowItemClickListener =
        OnIconMenuItemClickListener<CustomMenuItem> { _, claimItem ->
            powerMenu.dismiss()
            AnalyticsEvents.logPairedEvent(currentTabName(), claimItem.title)
            when {
                getString(R.string.title_profile).equals(claimItem.title, ignoreCase = true) -> {
                    activityNavigator.openViewProfile(this)
                    ViewVersions.getInstance()
                        .saveViewVersion("HOME_OVERFLOW_PROFILE_NAME", 2)
                    profileItem.setAlertVisible(false)
                    AnalyticsLogger.logEvent("Home_Profile")
                }

                getString(R.string.geofence_title).equals(claimItem.title, ignoreCase = true) -> {
                    activityNavigator.openGeofenceFragment(this)
                    ViewVersions.getInstance()
                        .saveViewVersion("HOME_OVERFLOW_GEOFENCE_NAME", 0)
                    geofenceItem.setAlertVisible(false)
                    AnalyticsLogger.logEvent("Home_Geofence")
                }

                getString(R.string.manage_driver).equals(claimItem.title, ignoreCase = true) -> {
                    activityNavigator.openDriverList(this)
                    ViewVersions.getInstance()
                        .saveViewVersion("HOME_OVERFLOW_MANAGE_DRIVER_NAME", 0)
                    manageDriverItem.setAlertVisible(false)
                    AnalyticsLogger.logEvent("Home_Drivers")
                }

                getString(R.string.helpdesk_title).equals(claimItem.title, ignoreCase = true) -> {
                    activityNavigator.openSupport(this)
                    ViewVersions.getInstance()
                        .saveViewVersion("HOME_OVERFLOW_HELPDESK_NAME", 0)
                    helpdeskItem.setAlertVisible(false)
                    AnalyticsLogger.logEvent("Home_HelpDesk")
                }

                else -> {
                    activityNavigator.showMessageIfNotEmpty(this, claimItem.url, false)
                }
            }
        }

    /**
     * Caches the overflow item and sets its icon, then hands the search view to the selected
     * fragment if it is a LegacyBaseFragment. The action view must be a SearchView, because the
     * cast is not null-safe.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.landing_menu, menu)

        /* Loading Search Menu */
        val searchMenuItem = menu?.findItem(R.id.action_search)
        overflowMenuItem = menu?.findItem(R.id.action_three_dots)
        optionsMenu = menu
        updateOverflowIcon()
        val searchView: SearchView =
            MenuItemCompat.getActionView(searchMenuItem) as SearchView
        searchView.textDirection = View.TEXT_DIRECTION_LOCALE
        searchMenuItem?.setOnActionExpandListener(this)
        // Runs only if the tabs already exist when the menu is created; otherwise that fragment
        // never gets initSearch from here.
        landingDashboardTabs?.getSelectedFragment()?.let {
            if (it is LegacyBaseFragment) {
                it.initSearch(searchView)
            }
        }
        updateMenuVisibility()
        return true
    }

    /**
     * Shows the power menu anchored to the three-dot view. On the first open while
     * "HOME_OVERFLOW_NAME" is unseen, it saves the version and drops the bullet from the icon. The
     * item is still passed to super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_three_dots) {
            trackCurrentTab()
            AnalyticsLogger.logEvent("Home_Three_Dot")
            powerMenu.showAt(findViewById(R.id.action_three_dots))
            if (ViewVersions.getInstance().hasUnseenVersion("HOME_OVERFLOW_NAME")) {
                ViewVersions.getInstance()
                    .saveViewVersion("HOME_OVERFLOW_NAME", 1)
                overflowMenuItem?.icon = ThemeColors.getDrawable(R.drawable.ic_three_dot)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the bulleted icon while the overflow's view-version key is unseen, and the plain icon
     * after it has been saved.
     */
    private fun updateOverflowIcon() {
        overflowMenuItem?.icon =
            if (ViewVersions.getInstance().hasUnseenVersion("HOME_OVERFLOW_NAME")) {
                ThemeColors.getDrawable(R.drawable.ic_three_dot_bullet)
            } else {
                ThemeColors.getDrawable(R.drawable.ic_three_dot)
            }
    }

    /**
     * Forwards the result to PresenterHost after re-checking the same permissions through
     * PermissionHelper.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        PermissionHelper.requestPermissionsIfNeeded(this, permissions)
        PresenterHost.handlePermissionResult(this, requestCode, grantResults)
    }

    /**
     * Shows the language dialog at most once: the flag defaults to true and is written false right
     * after showing. DeviceUtils.isFeatureEnabled must also be true.
     */
    private fun showLanguageDialogIfNeeded() {
        if (sharedPrefNonDeleting.get()
                .readBoolean("SHOW_CHANGE_LANGUAGE_DIALOG", true) &&
            DeviceUtils.isFeatureEnabled()
        ) {
            LanguageDialogFragment()
                .show(supportFragmentManager, "change_language_dialog_tag")
            sharedPrefNonDeleting.get()
                .writeBoolean("SHOW_CHANGE_LANGUAGE_DIALOG", false)
        }
    }

    override fun onLanguageConfirmed() {
        activityNavigator.openSelectLanguage(this, "change_language_dialog")
    }

    override fun onStop() {
        super.onStop()
        landingDashboardTabs?.trackTabScreenView()
    }

    /**
     * setIntent must come first so handleDeeplinkIntent and the payment-status parsing read the
     * new intent, not the launching one.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeeplinkIntent()
    }

    /**
     * A stored pending deep link takes priority over the intent's data. It is removed before
     * opening, and the last argument is true for links that do not contain this app's deep-link
     * host. A blank stored value is neither removed nor opened.
     */
    private fun handleDeeplinkIntent() {
        val pref = SharedPrefs.getInstance()
        if (pref.contains("pending_deeplink")) {
            val deeplink =
                pref.getString("pending_deeplink", "").takeIf { it.isNotBlank() }
            deeplink?.let {
                pref.remove("pending_deeplink")
                activityNavigator.showMessageIfNotEmpty(this, it, !it.contains(getString(R.string.ixlevio_deeplink_host)))
            }
        } else {
            // Links containing this app's host are flagged with DECODED_LINK before
            // DeepLinkHandler receives the intent.
            intent.data?.let { uri ->
                if (uri.toString().contains(getString(R.string.ixlevio_deeplink_host))) {
                    intent.putExtra("DECODED_LINK", true)
                }
                DeepLinkHandler.handleHomeTabLink(intent)
            }
        }
    }

    /**
     * Undoes onCreate and onPreBind: it stops install updates, clears the landing cache, destroys
     * the tab views and drops the bus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppUpdateManager.appUpdateManager.unregisterListener(this)
        AppComponentHolder.getInstance().clearLandingCache()
        landingDashboardTabs?.onDestroyView()
        unregisterEventBus(this)
    }
}
