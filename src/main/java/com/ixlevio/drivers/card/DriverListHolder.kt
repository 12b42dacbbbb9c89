/*
 * Runs the drivers screen: a list of drivers, an ID card for the selected driver, a search box, an
 * add button and an empty state. The constructor wires these in a fixed order: it registers on the
 * event bus, injects the repository, binds the views, seeds the list from DriverDataManager and
 * then asks the repository for fresh data. Results come back only as event bus messages. A
 * DriverManagerNotifier success reloads the list from DriverDataManager, and a failure swaps in an
 * error empty state. DriverEvent messages drive selection, toasts and refreshes after create,
 * remove, change or update. The progress dialog exists only once createProgressDialog has been
 * called, and onDestroy must be called to leave the bus.
 */
package com.ixlevio.drivers.card

import javax.inject.Inject
import android.content.Context
import android.util.Pair
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.DriverDetailsBinding
import com.ixlevio.binding.DriverIdCardListBinding
import com.ixlevio.binding.FragmentDriversBinding
import com.ixlevio.common.base.BaseRecyclerListAdapter
import com.ixlevio.common.base.BaseSorter
import com.ixlevio.common.manager.data.DriverDataManager
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder
import com.ixlevio.common.widget.dialog.TintedProgressDialog
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.styleSearchView
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.list.DriverListAdapter
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.drivers.model.creation.ChangeDriverRequest
import com.ixlevio.drivers.sort.DriverNameSortType
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.network.NetworkUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DriverListHolder(
    private val binding: FragmentDriversBinding,
    private var searchView: SearchView?
) : SwipeRefreshBaseViewHolder(binding.root) {

    /**
     * Set by injectDependencies inside init, which runs before fetchDriverList, the first use.
     */
    @Inject lateinit var driversHttpApiService: DriversRepository

    /**
     * Snapshot of DriverDataManager's list, replaced on each refreshDriverList; it is still the
     * empty list from init when setupRecyclerView builds the adapter.
     */
    private var driverList: List<DriverModel>
    private lateinit var contentBinding: DriverIdCardListBinding
    private var idCardPresenter: DriverCardController? = null

    /**
     * Stays null until createProgressDialog runs, so the show and dismiss calls below do nothing
     * before then.
     */
    private var progressDialog: TintedProgressDialog? = null
    private var context: Context = binding.root.context
    private var selectedDriver: DriverModel? = null
    /**
     * Set by attachSearchView so init does not attach a second listener.
     */
    private var searchViewAttached = false
    private var searchQuery: String? = null

    private var isFiltering = false

    private var driversAdapter: BaseRecyclerListAdapter<DriverModel>? = null

    /**
     * The custom getter builds a new listener object on every access; both callbacks store the
     * query and filter, and returning true marks the event as handled.
     */
    private val queryListener: SearchView.OnQueryTextListener
        get() = object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                searchQuery = newText
                filterDrivers(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                searchQuery = query
                searchQuery?.let {
                    filterDrivers(it)
                }
                return true
            }
        }

    /**
     * Order matters: contentBinding must be bound before bindIdCard and setupRecyclerView use it,
     * and the repository must be injected before fetchDriverList calls it.
     */
    init {
        context = binding.root.context
        driverList = mutableListOf()
        registerEventBus(this)
        injectDependencies()
        contentBinding = DriverIdCardListBinding.bind(binding.root)
        bindIdCard(contentBinding.driverIdCard)

        initEmptyState(binding.root)
        showEmptyState()

        this.searchView = searchView

        setupRecyclerView()

        // Only attaches when a SearchView was passed in; otherwise the owner can call
        // attachSearchView later.
        if (!this.searchViewAttached && searchView != null) {
            attachSearchView(searchView!!)
        }

        val dataManager = DriverDataManager.getInstance()
        // A missing manager or list gives an empty list.
        this.driverList = dataManager?.getDataList().orEmpty()

        // Shows cached data at once; fetchDriverList then requests fresh data, which arrives later
        // as a DriverManagerNotifier.
        refreshDriverList()
        fetchDriverList()
        setupAddDriverButton()
    }

    private fun bindIdCard(detailsBinding: DriverDetailsBinding) {
        idCardPresenter = DriverCardController(detailsBinding)
    }

    /**
     * Must run before assignDriver for the dialog to appear; it cannot be cancelled, so it closes
     * only through dismiss in the event handlers.
     */
    fun createProgressDialog(context: Context) {
        progressDialog = TintedProgressDialog(context).apply {
            setMessage(context.getString(R.string.sending_progress))
            setCancelable(false)
        }
    }

    fun attachSearchView(searchView: SearchView) {
        this.searchView = searchView
        setupSearchView()
        attachSearchListener()
        this.searchViewAttached = true
    }

    /**
     * Vertical, non-reversed layout; the adapter gets its data later through refreshData.
     */
    private fun setupRecyclerView() {
        driversAdapter = DriverListAdapter(driverList)
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        contentBinding.driverRecycler.apply {
            this.layoutManager = layoutManager
            adapter = driversAdapter
            addOnScrollListener(ScrollListener())
        }
    }

    private fun attachSearchListener() {
        searchView?.setOnQueryTextListener(queryListener)
    }

    /**
     * An empty list hides the content layout and shows the empty state; otherwise the reverse.
     */
    private fun updateEmptyState() {
        if (driverList.isEmpty()) {
            contentBinding.layout.hide()
            emptyStateView.showLayout()
        } else {
            showContent()
            emptyStateView.hideLayout()
        }
    }

    fun fetchDriverList() {
        loadDrivers()
    }

    /**
     * Sorts by name with DriverNameSortType; refreshDriverList always passes true.
     */
    private fun applyFilter(descending: Boolean) {
        driversAdapter?.applySorter(Pair<BaseSorter<DriverModel>, Boolean>(
            DriverNameSortType() as BaseSorter<DriverModel>, descending))
    }

    /**
     * Example: assignDriver(42) calls changeVehicle(42) with the selected driver's uniqueId as a
     * Long. With -1, the elvis branch dismisses the dialog when there is no selected driver or it
     * has no vehicle id, since no request is sent then.
     */
    private fun assignDriverToVehicle(vehicleId: Long) {
        if (vehicleId != -1L) {
            driversHttpApiService.changeVehicle(vehicleId, ChangeDriverRequest(selectedDriver?.uniqueId?.toLong()))
        } else {
            // -1: no target vehicle, so the driver is removed from its current vehicle
            selectedDriver?.vehicleId?.let { driversHttpApiService.removeDriver(it.toLong(), ChangeDriverRequest(selectedDriver?.uniqueId?.toLong())) } ?:
            progressDialog?.dismiss()
        }
    }

    /**
     * The result is not returned; it arrives as a DriverManagerNotifier event.
     */
    private fun loadDrivers() {
        driversHttpApiService.refreshDrivers()
    }

    /**
     * Logs an analytics event only when a scroll enters the settling state after a fling, not on
     * drag or idle.
     */
    class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                RecyclerView.SCROLL_STATE_SETTLING -> {
                    AnalyticsLogger.logEvent("Manage_Drivers_scroll")
                }
            }
        }
    }

    /**
     * The stored driver is the one assignDriverToVehicle acts on.
     */
    private fun selectDriver(driver: DriverModel) {
        selectedDriver = driver
        idCardPresenter?.setDriver(driver)
    }


    /**
     * The action text is filled only when driver permissions are writable; otherwise an empty
     * action text is passed.
     */
    private fun showEmptyState() {
        val permission = PermissionsManager.getDriverPermissions()?.isWritable == true
        val actionText = if (permission) context.getString(R.string.add_new_driver) else ""
        emptyStateView.setTexts(
            context.getString(R.string.no_driver_added), "",
            actionText
        )
        emptyStateView.setChartImage(
            ContextCompat.getDrawable(
                context,
                R.drawable.ic_driver_gry_large
            )
        )
        emptyStateView.showLayout()
    }

    private fun setupSearchView() {
        searchView?.queryHint = context.getString(R.string.search_driver_query)
        searchView?.styleSearchView()
    }

    fun injectDependencies() {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * The button shows only with writable driver permissions; a click posts "open_add_driver" for
     * another subscriber to handle.
     */
    private fun setupAddDriverButton() {
        val fabAdd = binding.addDriverFabLayout.actionButton
        val permission = PermissionsManager.getDriverPermissions()?.isWritable == true
        fabAdd.applyVisibility(permission)
        fabAdd.setOnClickListener { v -> onAddClicked(v) }
    }

    private fun onAddClicked(v: View) {
        EventBus.getDefault().post(DriverEvent("open_add_driver"))
    }

    /**
     * Shows the dialog before the request; itemClickEvent dismisses it on the matching success or
     * failure event.
     */
    fun assignDriver(vehicleId: Long) {
        progressDialog?.show()
        assignDriverToVehicle(vehicleId)
    }

    /**
     * Without this, the holder stays registered on the default bus and keeps receiving events.
     */
    fun onDestroy() {
        unregisterEventBus(this)
    }

    /**
     * Both this method and onEventReceived subscribe to DriverManagerNotifier, so each event
     * reaches both, and each reacts only to its own message. On failure, the text depends on
     * connectivity: online shows the permission message, offline shows the no-internet message
     * with a connect hint. The list is then hidden and the add button hidden whatever the
     * permissions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun driverEvents(events: DriverManagerNotifier) {
        val message = events.message
        when (message) {
            "notify_driver_manager_refreshed_failure" -> {
                if (NetworkUtils.isNetworkAvailable()) {
                    emptyStateView.setTexts(
                        context.getString(R.string.you_do_not_have_permission),
                        "",
                        ""
                    )

                } else {
                    emptyStateView.setTexts(
                        context.getString(R.string.no_internet),
                        "",
                        context.getString(R.string.connect_internet_to_view)
                    )
                }
                emptyStateView.setChartImage(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_driver_gry_large
                    )
                )
                contentBinding.layout.hide()
                showContent()
                binding.addDriverFabLayout.actionButton.hide()
                /***to hide add button*/
            }
        }
    }

    /**
     * A null data list leaves everything unchanged. The adapter is refreshed and the first driver
     * selected only when the list is non-empty; the name sort and showing the content layout
     * happen in both cases.
     */
    private fun refreshDriverList() {
        val dataList = DriverDataManager.getInstance()?.getDataList()
        dataList?.let {
            driverList = it
            updateEmptyState()
            if (!it.isEmpty()) {
                driversAdapter?.refreshData(it)
                selectDriver(it[0])
            }
            applyFilter(true)
            contentBinding.layout.show()
        }
    }

    /**
     * The payload in `object` is cast per message: a DriverModel for selection, a String message
     * for failures.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun itemClickEvent(driversEventBus: DriverEvent) {
        when (driversEventBus.message) {
            "driver_layout_selected" -> {
                selectDriver(driversEventBus.`object` as DriverModel)
            }

            "remove_driver_failure" -> {
                ToastUtils.showShortToast(driversEventBus.`object` as String?)
                progressDialog?.dismiss() ?: return
            }

            "change_vehicle_failure" -> {
                ToastUtils.showShortToast(driversEventBus.`object` as String?)
                progressDialog?.dismiss()
            }

            "create_driver_success",
            "remove_driver_success",
            "change_vehicle_success",
            "update_driver_success" -> {
                // Success reloads from the repository, as a pull-to-refresh would.
                onRefresh()
                progressDialog?.dismiss()
            }

        }
    }

    /**
     * An empty query turns search mode off, but the adapter still receives the query.
     */
    fun filterDrivers(query: String) {
        isFiltering = query.isNotEmpty()
        driversAdapter?.isSearchEnabled = isFiltering
        driversAdapter?.setSearchQueryAndApply(query)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventReceived(event: DriverManagerNotifier) {
        if (event.message == "notify_driver_manager_refreshed_success") {
            refreshDriverList()
        }
    }

    /**
     * Shows the base loading indicator; it is cleared by whatever the base class does when the
     * refresh completes.
     */
    override fun onRefresh() {
        showLoading()
        loadDrivers()
    }

}
