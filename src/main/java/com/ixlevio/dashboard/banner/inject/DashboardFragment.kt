/*
 * Builds the dashboard screen from feature-gated cards: a driver-verification card, an asset
 * locator, a fuel widget, a vehicle motion pie chart with a clickable legend, a marketplace grid
 * and a banner carousel. Views are inflated in onCreateView, cards are wired in onActivityCreated,
 * and data arrives through LiveData from the pie chart view model and through EventBus events.
 * Subscribers are registered only between onStart and onStop, so sticky events posted earlier are
 * delivered on the next onStart and then removed. Controllers created for visible cards are
 * released and nulled in onDestroyView.
 */
package com.ixlevio.dashboard.banner.inject

import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.cardview.widget.CardView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.google.android.gms.ads.AdSize
import com.ixlevio.R
import com.ixlevio.binding.DashboardFragmentBinding
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.CodedError
import com.ixlevio.initialiser.MessageEvent
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.disableParentAnimation
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.loadImageWithListener
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.fuel.EmptyStateModel
import com.ixlevio.fuel.widget.FuelWidgetController
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.dashboard.piechart.DashboardPieChartViewModel
import com.ixlevio.dashboard.banner.carousel.BannerCarousel
import com.ixlevio.dashboard.banner.carousel.OfferCardAdapter
import com.ixlevio.landing.dashboard.controller.dashboardcards.AssetLocatorController
import com.ixlevio.landing.dashboard.controller.dashboardcards.PerformanceAssetController
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.landing.dashboard.model.VehicleStatsModel
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.landing.dashboard.wallet.WalletCardController
import com.ixlevio.dashboard.analytics.AnalyticsLogger.FilterEvents
import com.ixlevio.landing.landingdashboard.model.BannerListResponse
import com.ixlevio.landing.landingdashboard.model.BannerResponse
import com.ixlevio.dashboard.search.InAppNotifManager
import com.ixlevio.dashboard.search.dismissInAppIfFinished
import com.ixlevio.dashboard.search.showInAppNotif
import com.ixlevio.dashboard.search.base.BaseMenuActivity
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import com.ixlevio.notification.InAppEventBus
import com.ixlevio.permissions.PermissionsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Also handles clicks; the only view id it acts on is the driver layout card.
 */
class DashboardFragment : BaseMenuActivity(), View.OnClickListener {
    /**
     * Repository that starts the card, banner, in-app notification and link fetches; its results
     * come back as EventBus events, not as return values.
     */
    @Inject
    lateinit var dashboardHttpService: FastagPaymentRepository

    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Assigned in onCreateView; reading it earlier throws, which is why getAnalyticsCardsData
     * checks isInitialized first.
     */
    private lateinit var binding: DashboardFragmentBinding
    /**
     * Non-null only after setupMarketplaceGrid runs, so search queries are dropped while the
     * marketplace grid is gated off.
     */
    private var dashboardAdapter: OfferCardAdapter? = null
    /**
     * Used as the pie chart animation length in milliseconds, once for each axis.
     */
    private val chartSize = 1400

    /**
     * Lazy, so it measures on first access, once the activity and binding exist.
     */
    private val adSize by lazy {
        val display = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(display)
        val adWidthPixels = binding.dashboardCards.width.toFloat()

        // A card row that is not laid out yet reports width 0, so the full screen width is used
        // instead.
        val width = if (adWidthPixels == 0f) {
            display.widthPixels.toFloat()
        } else {
            adWidthPixels
        }

        // Converts pixels to dp: for example 1080 px at density 2.75 gives 392.
        val adWidth = (width / display.density).toInt()
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(requireContext(), adWidth)
    }

    /**
     * Lazy, so dimension resources are read only on first use, after the fragment is attached.
     */
    private val cardLayoutParams by lazy {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        params.gravity = Gravity.CENTER
        params.setMargins(
            requireContext().resources.getDimension(R.dimen.dashboard_card_vertical_padding)
                .toInt(),
            requireContext().resources.getDimension(R.dimen.dashboard_card_horizontal_padding)
                .toInt(),
            requireContext().resources.getDimension(R.dimen.dashboard_card_vertical_padding)
                .toInt(),
            requireContext().resources.getDimension(R.dimen.dashboard_card_horizontal_padding)
                .toInt()
        )
        params
    }

    private fun setupDriverCard() {
        // Looks the card up in the fragment's root view rather than through binding; the !! throws
        // if no view exists or the id is absent.
        val driverView = view?.findViewById<CardView>(R.id.driver_layout)
        driverView!!.setOnClickListener(this)
    }

    private fun setupCards() {
        val driverCard: CardView = binding.driverNalLayout.driverLayoutCard
        val featureManager = FeatureGatingManager.getInstance()
        // The driver card needs both the feature flag and readable driver permissions; a missing
        // permission object counts as not readable.
        val isVisible = if (featureManager.isFeatureEnabled("general_verify_driver")) {
            val permissions =
                PermissionsManager.getDriverPermissions()?.isReadable == true
            permissions
        } else {
            false
        }
        driverCard.applyVisibility(isVisible)

        if (featureManager.isFeatureEnabled("general_nearest_asset_locator") && VehicleListFragment.hasVehiclesPermission()) {
            binding.driverNalLayout.assetLocatorCard.show()
            // Created only when its card is shown; otherwise the field stays null and
            // onDestroyView skips it.
            assetLocatorController = AssetLocatorController(
                binding.driverNalLayout.assetLocatorCard,
                requireActivity()
            )
        } else {
            binding.driverNalLayout.assetLocatorCard.hide()
        }

        if (featureManager.isFeatureEnabled("dashboard_fuel_widget")) {
            binding.fuelWidget.show()
            fuelWidgetController = FuelWidgetController(binding.fuelWidgetLayout)
        } else {
            binding.fuelWidget.hide()
        }

        // With zero vehicles the chart is hidden whatever the flag says; the chart observers are
        // attached only on the visible path.
        if (viewModel.getVehicleCount() != 0) {
            val isVisible = featureManager.isFeatureEnabled("dashboard_motion_status_chart") && VehicleListFragment.hasVehiclesPermission()
            if (isVisible) {
                binding.cardVehStatus.show()
                // Observers are attached before setupPieChart posts the fetch, so the first
                // emission is not missed.
                observeChartData()
                setupPieChart()
            } else {
                binding.cardVehStatus.hide()
            }

        } else {
            binding.cardVehStatus.hide()
        }

        if (featureManager.isFeatureEnabled("dashboard_marketplace_grid")) {
            binding.offerCardsLayout.layoutContainer.show()
            setupMarketplaceGrid()
        } else {
            binding.offerCardsLayout.layoutContainer.hide()
        }

        if (featureManager.isFeatureEnabled("dashboard_marketplace_banner")) {
            binding.offerPager.show()
            // The carousel is built for its effect on the pager and not kept in a field.
            BannerCarousel(binding.offerPager, childFragmentManager, "Dashboard")
        } else {
            binding.offerPager.hide()

        }
    }

    private fun observeChartData() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not receive duplicate updates.
        viewModel.getChartData().observe(viewLifecycleOwner) { pieData ->
            updatePieChart(pieData)
        }

        viewModel.getStatsLiveData().observe(viewLifecycleOwner) { stats ->
            renderVehicleStats(stats)
        }
    }

    /**
     * Handed to the marketplace adapter, which reports through it whether the progress layout
     * should be shown.
     */
    private val campaignCallback: (Boolean) -> Unit =  { hasEvent ->
        showHideProgress(hasEvent)
    }

    private fun handleBanners(bannerList: List<BannerResponse>?) {
        // Only the first banner is used; a null or empty list leaves the banner card as it was.
        if (bannerList?.isNotEmpty() == true) {
            val banner = bannerList[0]
            // A banner without an image path still gets the click handler and is shown.
            banner.imagePath?.let { binding.bannerImage.loadImageWithListener(it) }
            binding.bannerCard.setOnClickListener { activityNavigator.openDeeplink(requireContext(), banner.deepLink) }
            binding.bannerCard.show()
        }
    }

    private fun renderVehicleStats(stats: List<VehicleStatsModel>) {
        // Clearing first keeps repeated stats emissions from stacking duplicate legend rows.
        binding.llLegend.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())

        // Destructures the model by position: component two is skipped, and the rest are label,
        // background colour, status and key.
        for ((label, _, background, status, key) in stats) {
            val view = inflater.inflate(R.layout.item_veh_stats, binding.llLegend, false)
            val title = view.findViewById<TextView>(R.id.tv_vehicle_status)
            val colorBox = view.findViewById<CardView>(R.id.cv_color_box)

            title.text = label
            colorBox.setCardBackgroundColor(background)

            view.setOnClickListener {
                onVehicleStatClick(key, status, it)
            }

            binding.llLegend.addView(view)
        }
    }

    private fun onVehicleStatClick(key: String, status: Byte, it: View?) {
        // The stat's key and status are posted on the default EventBus; whichever subscriber
        // handles CodedError decides what the click does.
        EventBus.getDefault().post(
            CodedError(
                key,
                status
            )
        )
    }

    private fun setupMarketplaceGrid() {
        // Three columns per row.
        val layoutManager = GridLayoutManager(requireContext(), 3)
        dashboardAdapter = OfferCardAdapter(childFragmentManager, "Dashboard", campaignCallback)
        val recyclerView = binding.offerCardsLayout.offerGrid

        recyclerView.show()
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = dashboardAdapter
    }

    private fun updatePieChart(data: PieData) {
        val pieChart: PieChart = binding.pieChart
        // The centre label is rebuilt on every data emission, so it tracks the newest data.
        pieChart.centerText = viewModel.buildCenterLabel(pieChart.resources)
        pieChart.data = data
        pieChart.invalidate()
    }

    private val viewModel : DashboardPieChartViewModel by viewModels()

    private fun setupPieChart() {
        val pieChart: PieChart = binding.pieChart

        pieChart.description.isEnabled = false

        pieChart.viewPortHandler.fitScreen()

        pieChart.dragDecelerationFrictionCoef = 0.95f
        pieChart.isDrawHoleEnabled = true
        pieChart.holeColor = Color.WHITE
        // The hole radius is a percentage of the chart radius.
        pieChart.holeRadius = 55f
        pieChart.setDrawCenterText(true)
        // Tapping slices does nothing; the legend rows built in renderVehicleStats handle clicks
        // instead.
        pieChart.isHighlightPerTapEnabled = false

        pieChart.legend.isEnabled = false
        pieChart.setDrawEntryLabels(false)
        pieChart.highlightValues(null)

        // Posting defers the fetch and animation until the chart has been laid out.
        pieChart.post {
            initPieChartViewport(pieChart)
        }
    }

    private fun initPieChartViewport(pieChart: PieChart) {
        // The fetch result reaches the chart through the getChartData observer, not from this
        // call.
        viewModel.fetchPieChartData(pieChart.resources)
        pieChart.animateXY(
            chartSize,
            chartSize
        )
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    private var dashboardCardsController: WalletCardController? = null

    private var performanceAssetController: PerformanceAssetController? = null
    private var assetLocatorController: AssetLocatorController? = null
    private var fuelWidgetController: FuelWidgetController? = null

    override fun initSearch(searchView: SearchView) {}
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (VehicleListFragment.hasVehiclesPermission()) {
            // Built only for users with vehicle permissions; otherwise it stays null.
            performanceAssetController = PerformanceAssetController(requireView(), layoutInflater)
        }

        dashboardCardsController = WalletCardController(binding.dashboardCards, lifecycle)

        // Must run after the view exists, since it reads the fragment's view.
        setupDriverCard()
        setupCards()

        if (isSafe()) {
            val prefs = SharedPrefs.getInstance()
            // Opens phone verification at most once per six hours while the number is unverified:
            // with the last prompt at time T, the next comes only after T + 21,600,000 ms, and the
            // default of 0 makes the first check pass.
            if (!prefs.getBoolean("is_phone_no_verified", false) &&
                System.currentTimeMillis() - prefs.getLong(
                    "last_timestamp_verify_number_dialog",
                    0L
                ) > TimeUnit.HOURS.toMillis(6)
            ) {
                activityNavigator.openPhoneVerification(requireActivity(), "Dash")
                prefs
                    .putLong("last_timestamp_verify_number_dialog", System.currentTimeMillis())
            }
        }

        // A pending sticky DashboardEvent means results are already waiting to be delivered on
        // onStart, so the fetches are skipped.
        if (EventBus.getDefault().getStickyEvent(DashboardEvent::class.java) == null) {
            dashboardHttpService.fetchDashboardCards()
            dashboardHttpService.fetchBanners()
        }

        // In-app notifications are fetched only when none is active and no sticky dashboard event
        // is pending.
        if (!InAppNotifManager.isActive() && EventBus.getDefault()
                .getStickyEvent(DashboardEvent::class.java) == null
        ) {
            dashboardHttpService.fetchInAppNotification()
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onBannerEvent(event: DashboardEvent) {
        // Other objects carried by a received event are ignored by the when.
        if ("dashboard_banner_card_received" == event.message) {
            "onBannerEvent : ${System.currentTimeMillis()}"
            when (val bannerList = event.`object`) {
                is BannerListResponse -> {
                    handleBanners(bannerList.bannerList)
                }
            }
        } else if ("dashboard_banner_card_declined" == event.message) {
            // In the declined case the object must be a String, or the cast throws.
            val error = event.`object` as String
            Toast.makeText(context, error, Toast.LENGTH_SHORT).show()
        }
        // Removing the sticky event stops it from being delivered again on the next registration
        // and lets onActivityCreated fetch afresh.
        EventBus.getDefault().removeStickyEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onCampaignEvent(event: InAppEventBus) {
        if ("dashboard_campaign_received" == event.message) {
            // Shown only when the manager reports a trigger for screen 0.
            if(InAppNotifManager.isTriggeredOnScreen(0)) showInAppNotif(R.id.inAppNotifContainer, "Dashboard")
        }
        EventBus.getDefault().removeStickyEvent(event)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.boxbash.R.id.driver_layout -> {
                // Logs the open, opens the verification web page with its URL and title from
                // string resources, then logs the filter event.
                AnalyticsLogger.logEvent("Dashboard_Open_Verify_Driver")
                activityNavigator.openDrivingLicenseWeb(requireActivity(), getString(R.string.parivahan_url), getString(R.string.verify_driver))
                FilterEvents.logFilter("Dashboard")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Notifies the dashboard event listener before any view is inflated.
        AppComponentHolder.getInstance().getDashboardEventListener().showOfferCard(this)
        // Binding is set here, before setupUI, and every later binding access depends on it.
        binding = DashboardFragmentBinding.inflate(inflater, container, false)
        setHasOptionsMenu(true)
        // The view returned by setupUI becomes the fragment's view, which setupDriverCard and
        // requireView search.
        return setupUI(inflater, container, R.layout.fragment_dashboard)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        AppComponentHolder.getInstance().clearGeoCache()
        // Controllers are released and nulled so a recreated view builds fresh ones and none holds
        // views from the old one.
        performanceAssetController?.onDestroy()
        assetLocatorController?.refreshDashboardStatus()
        fuelWidgetController?.unregister()
        performanceAssetController = null
        assetLocatorController = null
        fuelWidgetController = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDashBoardEvent(event: MessageEvent) {
        // Only the whole_db_set message refreshes the wallet cards; other messages are ignored.
        if ("whole_db_set" == event.message) {
            dashboardCardsController?.refreshWalletCards(binding.dashboardCards)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EmptyStateModel) {
    }

    override fun onMenuItemActionExpand() {}
    override fun onMenuItemActionCollapse() {}

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val searchMenu = menu.findItem(R.id.action_search)
        // The search action is always hidden on this screen.
        searchMenu.isVisible = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
    }

    override fun onStart() {
        super.onStart()
        // Registering here also delivers any pending sticky events, after onActivityCreated has
        // already run for a new view.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        // Events posted while the fragment is stopped are missed unless they are sticky.
        unregisterEventBus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either shows a notification triggered for screen 0 or dismisses one that has finished.
        if (InAppNotifManager.isTriggeredOnScreen(0)) showInAppNotif(R.id.inAppNotifContainer, "Dashboard") else dismissInAppIfFinished()

        binding.dashboardCards.disableParentAnimation()

        // Runs on every view creation, with no sticky-event check.
        dashboardHttpService.fetchThirdPartyLinks()
    }

    override fun getScreenName(): String {
        return "Dashboard"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun observeVehicleListChanges(dataManagerEvent: DataManagerEvent) {
        if ("VEHICLE_LIST_UPDATED" == dataManagerEvent.message) {
            // Refetches chart data; the new data is drawn only if observeChartData attached
            // observers for this view.
            viewModel.fetchPieChartData(resources)
        }
    }

    // The dashboard cards shown, for the screen-view event
    fun getAnalyticsCardsData(): String? {
        // Returns null before onCreateView has run.
        if (!::binding.isInitialized) return null
        // Joins the names of the visible cards in list order: with only the fuel widget and asset
        // locator visible the result is fuel_widget,asset_locator, and with none visible it is an
        // empty string.
        return listOf(
            "motion_status_chart" to binding.cardVehStatus, "fuel_widget" to binding.fuelWidget,
            "marketplace_grid" to binding.offerCardsLayout.layoutContainer,
            "marketplace_banner" to binding.offerPager, "asset_locator" to binding.driverNalLayout.assetLocatorCard
        ).filter { it.second.visibility == View.VISIBLE }.joinToString(",") { it.first }
    }

    private var searchQuery: String? = null

    fun getSearchQuery(): String? {
        return this.searchQuery
    }

    fun applySearchQuery(query: String?) {
        // A null query is ignored, and with no adapter the call does nothing.
        if (query != null) {
            dashboardAdapter?.openServiceByType(query)
        }
    }

    private fun showHideProgress(isVisible: Boolean) {
        // launchWhenStarted waits until the fragment is started, so a callback that arrives while
        // it is stopped takes effect on the next start.
        lifecycleScope.launchWhenStarted {
            binding.offerCardsLayout.offerCardsProgressLayout.root.applyVisibility(isVisible)
        }
    }


    companion object {
        fun isDashboardPermitted(): Boolean {
            val permission =
                PermissionsManager.getInstance().navTabsPermissions
            // True only when the dashboard permission is exactly true; a missing permissions
            // object gives false.
            return permission?.dashboard == true
        }

        fun createInstance(): DashboardFragment {
            // Built with no arguments; the fragment's state comes from injection, preferences and
            // events.
            val dashboardFragment = DashboardFragment()
            return dashboardFragment
        }
    }
}
