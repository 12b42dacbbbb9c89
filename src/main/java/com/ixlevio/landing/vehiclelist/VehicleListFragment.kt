/*
 * Runs the vehicle list screen. After the view is created, it builds the filter tabs and a
 * VehicleListController wired to three callbacks. It then loads filter UI items off the main
 * thread and creates the VehicleFilterPresenter from them. Until that finishes, the presenter is
 * null, so updateTabs, selectFilterType and release do nothing. Dashboard status updates pick the
 * summary card to show and record the chosen filter for analytics.
 */
package com.ixlevio.landing.vehiclelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ixlevio.R
import com.ixlevio.binding.VehicleListBinding
import com.ixlevio.common.widget.TabController
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback
import com.ixlevio.dashboard.search.base.BaseMenuActivity
import com.ixlevio.u.h.cards.VehicleUiProvider
import com.ixlevio.landing.vehiclefragment.controller.VehicleFilterPresenter
import com.ixlevio.landing.vehiclefragment.controller.VehicleListController
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.vehicle1.renewal2.RenewalDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class VehicleListFragment : BaseMenuActivity(), DashboardCallback {
    private var binding: VehicleListBinding? = null
    /**
     * False until the first onUpdateStatus call, so that first status is not logged as an applied
     * filter. Every later status with a non-null name is logged.
     */
    private var filterChanged: Boolean = false
    private var filterTabs: TabController? = null

    private var vehicleListController: VehicleListController? = null

    // Presenter
    private var vehiclePresenter: VehicleFilterPresenter? = null

    // SearchView instance
    private var searchView: SearchView? = null

    /**
     * Set to true only by markRefreshPending, which is reached when the controller invokes
     * onPendingClicked. No code in this class clears it.
     */
    private var refreshPending: Boolean = false


    companion object {
        fun newInstance(): VehicleListFragment {
            return VehicleListFragment()
        }

        /**
         * Returns false when the permissions manager has no nav-tab permissions or their vehicles
         * value is null.
         */
        fun hasVehiclesPermission(): Boolean {
            val navPerm = PermissionsManager.getInstance().navTabsPermissions
            return navPerm?.vehicles ?: false
        }
        /**
         * Lives in the companion object, so the last filter name is shared by every instance and
         * outlives any single fragment. It starts as the all-vehicles name.
         */
        private var currentFilterName: String? = AnalyticsConstants.filterAll()
    }

    override fun getBindingRootView(): View? {
        return binding?.root
    }

    override fun onProgressChanged(type: Int) {
    }

    private fun createFilterTabs() {
        // Must run before initUiControllers, because the presenter is built with whatever
        // filterTabs holds when the filter load finishes. A null binding yields a null container.
        filterTabs = TabController(context, binding?.actionWidget?.container)

    }

    override fun getScreenName(): String {
        return "Vehicles_All_Vehicles"
    }

    override fun setupController(view: View) {}

    override fun initSearch(searchView: SearchView) {
        this.searchView = searchView
        // If initSearch runs before onViewCreated, the controller is still null and this call is
        // skipped. The stored searchView is then passed to the controller's constructor instead.
        vehicleListController?.attachSearchView(searchView)
    }

    /**
     * Initialize UI controllers and presenters.
     * Filters are loaded asynchronously and passed to the presenter.
     */
    private fun initUiControllers() {
        // Built synchronously so it exists before the asynchronous filter load. searchView may
        // still be null here if initSearch has not run yet.
        vehicleListController = VehicleListController(
            requireView(),
            searchView,
            this::onRenewalClicked,
            this::onRefreshClicked,
            this::onPendingClicked,
            childFragmentManager
        )

        // Load filters asynchronously, then initialize presenter
        lifecycleScope.launchWhenCreated {
            // Load provider data off-main-thread on Default dispatcher
            val filtersDeferred = async(Dispatchers.Default) {
                // requireContext runs on the background thread here. If the fragment has no
                // context it throws, and await rethrows that into the catch below.
                VehicleUiProvider.getFilterUiItems(requireContext())
            }
            try {
                // Checked before awaiting. When the fragment is not added, or when loading fails,
                // vehiclePresenter stays null and every presenter call in this class becomes a
                // no-op.
                if (isAdded) {
                    val filters = filtersDeferred.await()
                    // Initialize presenter on main with computed data
                    vehiclePresenter = VehicleFilterPresenter(
                        this@VehicleListFragment,
                        filterTabs,
                        filters,
                        layoutInflater
                    )
                }
            } catch (e: Exception) {

            }
        }
    }


    /**
     * Renewal callback for VehicleListController.
     * Shows the RenewalDialogFragment.
     */
    private fun onRenewalClicked() {
        showRenewalDialog()
    }

    /**
     * Refresh callback for VehicleListController.
     * Reloads the filter items.
     */
    private fun onRefreshClicked() {
        onRefresh()
    }

    /**
     * Third callback for VehicleListController.
     * Marks a refresh as pending.
     */
    private fun onPendingClicked() {
        markRefreshPending()
    }

    /**
     * Reloads the filter items and passes them to the presenter.
     */
    private fun onRefresh() {
        lifecycleScope.launchWhenCreated {
            // Reloads the items the same way as the initial load. If the presenter has not been
            // built yet, the loaded items are discarded by the null-safe call.
            val filters = async(Dispatchers.Default) {
                VehicleUiProvider.getFilterUiItems(requireContext())
            }
            vehiclePresenter?.updateTabs(filters.await())
        }
    }

    /**
     * Shows the RenewalDialogFragment as a dialog.
     */
    private fun showRenewalDialog() {
        val dialog = RenewalDialogFragment.FACTORY.newInstance(null)
        dialog.show(childFragmentManager, "RENEWAL_DIALOG")
    }

    /**
     * Marks a refresh as pending.
     */
    private fun markRefreshPending() {
        refreshPending = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Kept so getBindingRootView can return its root. The view handed back to the framework
        // comes from setupUI in the base class.
        binding = VehicleListBinding.inflate(inflater)
        setHasOptionsMenu(true)
        return setupUI(inflater, container, R.layout.fragment_vehicle_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Controller and presenter are torn down with the view but their references are kept.
        // onViewCreated builds a new controller and starts a new presenter load for the next view.
        vehicleListController?.onDestroy()
        vehiclePresenter?.release()
    }

    override fun onMenuItemActionCollapse() {
        super.onMenuItemActionCollapse()
        if (isSafe) {
            vehicleListController?.exitSearchMode()
        }
    }

    override fun onMenuItemActionExpand() {
        super.onMenuItemActionExpand()
        if (isSafe) {
            vehicleListController?.enterSearchMode()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_search) {
            val searchButton = (item.actionView as SearchView)
            // Removes the default width cap so the expanded search field can span the toolbar.
            searchButton.maxWidth = Int.MAX_VALUE
            val searchCloseButton = searchButton.findViewById<View>(R.id.search_close_btn)
            val searchClose = searchCloseButton as AppCompatImageView
            searchClose.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_search_close_black
                )
            )
            // Keeps the field expanded instead of collapsing to an icon. The magnifier image is
            // then cleared, so only the text field and the custom close button show.
            searchButton.setIconifiedByDefault(false)
            val searchIcon = searchButton.findViewById<View>(R.id.search_mag_icon) as ImageView
            searchIcon.setImageDrawable(null)
            AnalyticsEvents.logSearchOpened("Vehicles")
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        vehicleListController?.refreshView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createFilterTabs()
        initUiControllers()
    }

    override fun onUpdateStatus(statusId: Int) {
        // Each known status id sets the analytics filter name, logs a matching event and picks one
        // controller card. For example, statusId 12 sets the expired name, logs
        // Frag_Veh_Filter_Expired and calls showSummaryCard.
        when (statusId) {
            3 -> {
                currentFilterName = AnalyticsConstants.filterAll()
                AnalyticsLogger.logEvent("Frag_Veh_Filter_All")
                vehicleListController?.showTotalCard()
            }
            12 -> {
                currentFilterName = AnalyticsConstants.filterExpired()
                AnalyticsLogger.logEvent("Frag_Veh_Filter_Expired")
                vehicleListController?.showSummaryCard()
            }
            4 -> {
                currentFilterName = AnalyticsConstants.filterRunning()
                AnalyticsLogger.logEvent("Frag_Veh_Filter_Running")
                vehicleListController?.showRunningCard()
            }
            11 -> {
                currentFilterName = AnalyticsConstants.filterNoDevice()
                AnalyticsLogger.logEvent("Frag_Veh_Filter_No_Device")
                vehicleListController?.showAlertCard()
            }
            10 -> {
                currentFilterName = AnalyticsConstants.filterNoData()
                AnalyticsLogger.logEvent("Frag_Veh_Filter_No_Data")
                vehicleListController?.showDataCard()
            }
            5 -> {
                currentFilterName = AnalyticsConstants.filterHalt()
                AnalyticsLogger.logEvent("Frag_Veh_Filter_Halt")
                vehicleListController?.showOffCard()
            }
            else -> {
                // Any other id logs no event of its own and lets the controller choose a card from
                // the id itself.
                currentFilterName = AnalyticsConstants.filterOther()
                vehicleListController?.showCardByCount(statusId)
            }
        }

        // Worked case: a first call with 3 only sets filterChanged, and a following call with 4
        // logs the running filter name. A null name skips both branches and leaves filterChanged
        // unchanged.
        currentFilterName?.let {
            if (filterChanged) {
                AnalyticsEvents.logFilterApplied("Vehicles", it)
            } else {
                filterChanged = true
            }
        }
    }

    /**
     * Forwards the byte id to the presenter. Does nothing until the asynchronous filter load has
     * created it.
     */
    fun applyStatusFilter(statusId: Byte) {
        vehiclePresenter?.selectFilterType(statusId)
    }
}
