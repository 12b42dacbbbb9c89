/*
 * Drives a wallet passbook screen: it shows the balance, credit and debit totals and a paged
 * transaction list, and it manages filters, a vehicle selection, a date range, a report download
 * and a payment status dialog. The init block builds the filter maps, wires the buttons, shows the
 * status dialog when a response is given and then loads the first page. Filter choices are kept in
 * selectedFilterMap while the dialog is open and copied into appliedFilterMap on apply. Only the
 * applied map, timeFilter and the vehicle list go into fetch and report requests. Event bus
 * handlers react to date picks, vehicle and filter selections and payment notifications, most of
 * them by clearing the list and fetching again from offset zero.
 */
package com.ixlevio.wallet.fragment

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ixlevio.R
import com.ixlevio.binding.FragmentWalletPassbookBinding
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.notification.NotificationEvent
import com.ixlevio.paymentgateway.PgTransactionStatusFragment
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.wallet.FilterDialogFragment
import com.ixlevio.wallet.PassbookDownloadDialog
import com.ixlevio.wallet.PassbookDownloadService
import com.ixlevio.wallet.PassbookService
import com.ixlevio.wallet.adapter.NewPassbookAdapter
import com.ixlevio.wallet.analytics.WalletAnalytics
import com.ixlevio.wallet.callbacks.ActionCallback
import com.ixlevio.wallet.callbacks.SelectionCallback
import com.ixlevio.wallet.exceptions.FilterException
import com.ixlevio.wallet.filters.FilterRepository
import com.ixlevio.wallet.model.FilterModel
import com.ixlevio.wallet.model.NewPassbookData
import com.ixlevio.wallet.model.TimeFilterModel
import com.ixlevio.wallet.model.WalletModel
import com.ixlevio.wallet.vehicleSelection.model.SelectionModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class YesWalletController(
    private val viewBinding: FragmentWalletPassbookBinding,
    pageLimit: Int,
    val fragmentManager: FragmentManager?,
    val walletPassbook: PassbookFragment,
    response: PgCheckStatusResponse?,
) : BasePassbookController(viewBinding, pageLimit),
    ActionCallback {
    private lateinit var yesWalletPassbookAdapter: NewPassbookAdapter

    @Inject
    lateinit var passbookDownloadRepository: PassbookService
    private var passbookTransactions: List<NewPassbookData>? = null
    private var allVehiclesSelected: Boolean? = false
    /**
     * Kept so that resetPassbook can cancel a request still in flight before a new fetch starts.
     */
    private var passbookCall: Call<WalletModel>? = null
    private var filterDialog: FilterDialogFragment

    private val filterStore = FilterRepository()
    /**
     * Every filter group offered in the dialog, with its options; built once in init.
     */
    private var vehicleFilterMap: HashMap<FilterModel, ArrayList<FilterModel>>?
    private var selectedFilterMap: HashMap<FilterModel, ArrayList<FilterModel>>
    /**
     * Filter selections that are currently in force; buildFilterParams and the badge read only
     * this map.
     */
    private var appliedFilterMap: HashMap<FilterModel, ArrayList<FilterModel>>
    private var selectedFilter: FilterModel? = null
    private var selectedVehicles: ArrayList<String>? = null

    private val timeframeKey = "timeframe"
    /**
     * Date range chosen through the picker, or null when none is chosen; it feeds the timeframe
     * request parameter.
     */
    private var timeFilter: TimeFilterModel? = null

    /**
     * Handles the download dialog. A chosen recipient triggers an email for the given token, and
     * cancelling builds a report from the currently applied filters and vehicles.
     */
    private val downloadCallback = object : SelectionCallback {
        override fun onSelected(
            token: String,
            to: String?
        ) {
            passbookDownloadRepository.sendEmail(
                token,
                to
            )
        }

        override fun onCancel() {
            passbookDownloadRepository.createReport(
                buildFilterParams(),
                getVehicleListForRequest()
            )
        }
    }

    private var transactionDialog: PgTransactionStatusFragment? = null

    /**
     * The filter maps must exist before refreshPassbook runs, because fetchPage calls
     * buildFilterParams, which reads appliedFilterMap.
     */
    init {
        val res = viewBinding.root.context.resources
        filterDialog = FilterDialogFragment(this)
        vehicleFilterMap = filterStore.buildFilterMap(res)
        selectedFilterMap = filterStore.getDefaultFilters(res)
        appliedFilterMap = filterStore.getDefaultFilters(res)

        setupFilterButton()
        setupDownloadButton()
        setupLoadMoneyButton()
        // The status dialog is shown only when a response is passed and a FragmentManager is
        // available.
        if (null != response) {
            transactionDialog = PgTransactionStatusFragment(response, null)
            fragmentManager?.let { transactionDialog?.show(it, "transaction_dialog") }
        }
        refreshPassbook()

        // Runs after the first fetch, so the inject call comes after refreshPassbook has already
        // built its request.
        registerEventBus()
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        yesWalletPassbookAdapter = NewPassbookAdapter()
        binding.recyclerView.adapter = yesWalletPassbookAdapter
    }

    override fun reloadData() {
        binding.txtWallet.setText(R.string.yes_wallet_balance)
        // The balance comes from the WalletDataManager entry under key "2" and is formatted into
        // the price_format string.
        val res = context.getString(R.string.price_format)
        val walletBalance = String.format(
            res,
            AmountFormatter.format(WalletDataManager.getInstance().getByKey("2").balance)
        )
        binding.balanceText.text = walletBalance
    }

    override fun resetPaging() {
        super.resetPaging()
        yesWalletPassbookAdapter.clearItems()
    }

    override fun onPassbookDataReceived(dashboardEventBus: DashboardEvent) {
        // Only the two messages shown here are handled; any other DashboardEvent message is
        // ignored.
        when (dashboardEventBus.message) {
            "get_yes_wallet_passbook_received" -> {
                val walletData = dashboardEventBus.`object` as WalletModel
                showBalanceSummary(
                    walletData.totalCredits,
                    walletData.totalDebits
                )
                passbookTransactions = walletData.transactions
                // loadedCount is 0 when the response has no transaction list.
                loadedCount = walletData.transactions?.size ?: 0
                swipeContainer.show()
                swipeContainer.isRefreshing = false
                appendPassbookPage()
                progressBar.hide()
                // The item count is checked after appendPassbookPage, so the empty state shows
                // only when there are no rows at all, not just when this page is empty.
                if (yesWalletPassbookAdapter.itemCount == 0) {
                    emptyStateView.setTexts(
                        context.getString(R.string.no_transactions),
                        context.getString(R.string.wall_txns_display),
                        context.getString(R.string.pull_to_refresh)
                    )
                    emptyStateView.showLayout()
                    binding.recyclerView.hide()
                } else {
                    emptyStateView.hideLayout()
                    binding.recyclerView.show()
                    yesWalletPassbookAdapter.notifyDataSetChanged()
                }
            }

            "get_yes_wallet_passbook_declined" -> showErrorState()
        }
    }

    override fun fetchPage() {
        progressBar.show()
        // The request carries the applied filters, the timeframe and the vehicle list built at
        // this moment.
        passbookCall = dashboardHttpService.fetchYesWalletPassbook(
            walletType,
            offset,
            pageLimit,
            buildFilterParams(),
            getVehicleListForRequest()
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        // Events whose object is not a DateRangePair are ignored.
        val range = datePickerBus.`object` as? DateRangePair<Long, Long> ?: return
        val startTs = range.firstParam
        val endTs = range.secondParam
        // Milliseconds become whole seconds joined by a dash, so a start of 1000000 ms and an end
        // of 5000000 ms give "1000-5000".
        val value = "${TimeUnit.MILLISECONDS.toSeconds(
            startTs
        )}-${TimeUnit.MILLISECONDS.toSeconds(endTs)}"
        timeFilter = TimeFilterModel().apply {
            this.value = value
            this.isSelectedDate = true
        }
        refreshPassbook()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveDashboardEvent(dashboardEventBus: DashboardEvent) {
        if (dashboardEventBus.message == "vehicle_filter_selected") {
            // A missing or wrongly typed object sets both the vehicle list and the all-selected
            // flag to null.
            val selectionModel = dashboardEventBus.`object` as? SelectionModel
            selectedVehicles = selectionModel?.selectedVehicleList
            allVehiclesSelected = selectionModel?.isAllSelected
            filterDialog.updateVehicleText(selectedVehicles, allVehiclesSelected)
        }
    }

    override fun onRefresh() {
        progressBar.show()
        // Unlike refreshPassbook, this path also calls fetchInitialData before fetching the first
        // page again.
        resetPassbook()
        fetchInitialData()
        fetchPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgNotification(event: NotificationEvent) {
        if (event.message == "NOTIFICATION_PG_RECEIVED") {
            // When the payment notification arrives, the status dialog is closed and the list is
            // reloaded so the new transaction appears.
            transactionDialog?.dismiss()
            refreshPassbook()
        }
    }

    override fun onAction() {
        // Logs the analytics event, then drops the pending dialog selection and forgets which
        // filter group was being shown.
        WalletAnalytics.logEvent(AnalyticsConstants.applyFiltersEvent())
        clearFilters()
    }

    override fun onRefresh2() {
        // Applies the dialog's choices. The lists are stored by reference in appliedFilterMap, and
        // later edits stay separate only because copyFiltersToSelection makes fresh copies when
        // the dialog opens.
        selectedFilterMap.keys.forEach { filter ->
            val selections = selectedFilterMap[filter] ?: ArrayList()
            appliedFilterMap[filter] = selections
        }

        filterDialog.dismiss()
        clearFilters()
        refreshPassbook()
        updateFilterBadge()
        sendFilterNamesToAnalytics()
    }

    override fun onDismiss() {
        // Posts the current vehicle selection on the event bus; an updated selection comes back
        // through onReceiveDashboardEvent.
        val selectionModel = SelectionModel(selectedVehicles, allVehiclesSelected)
        EventBus.getDefault().post(DashboardEvent("open_vehicle_selection_activity", selectionModel))
    }

    override fun onReset() {
        WalletAnalytics.logEvent(AnalyticsConstants.resetFiltersEvent())
        // Clears the applied filters, not just the pending ones, so the next fetch runs with no
        // filter groups and no vehicles.
        filterStore.resetFilters(appliedFilterMap)
        allVehiclesSelected = false
        filterDialog.dismiss()
        selectedVehicles?.clear()
        clearFilters()
        refreshPassbook()
        hideFilterBadge()
    }

    /**
     * Has no thread mode, so it uses EventBus's default of running on the posting thread.
     */
    @Subscribe
    fun onFilterSelected(filterEvent: FilterException) {
        selectedFilter = filterEvent.filter
        // Sends the dialog the options picked so far for the newly chosen filter group.
        filterDialog.setFilterData(vehicleFilterMap, selectedFilter, getSelectedFilterModels(), selectedVehicles, allVehiclesSelected)
        filterDialog.updateAdapterData()
    }

    private fun showBalanceSummary(
        amount: Double?,
        debitAmount: Double?
    ) {
        // A null total is shown as "0" and not passed to AmountFormatter.
        if (amount == null) {
            val res = context.getString(R.string.price_format)
            binding.creditAmount.text = String.format(res, "0")
        } else {
            val res = context.getString(R.string.price_format)
            binding.creditAmount.text = String.format(res, AmountFormatter.format(amount))
        }

        if (debitAmount == null) {
            val res = context.getString(R.string.price_format)
            binding.amount.text = String.format(res, "0")
        } else {
            val res = context.getString(R.string.price_format)
            binding.amount.text = String.format(res, AmountFormatter.format(debitAmount))
        }
    }

    private fun setupFilterButton() {
        binding.passbookFilterIcon.setOnClickListener { view -> onFilterClicked(view) }
    }

    private fun onFilterClicked(view: View?) {
        // The same button opens the dialog and, if it is already added, closes it.
        if (filterDialog.isAdded) {
            filterDialog.dismiss()
        } else {
            WalletAnalytics.logEvent(AnalyticsConstants.filterOpenEvent())
            if (selectedFilter == null) {
                // With no group chosen yet, the dialog opens on the first key of vehicleFilterMap.
                // This assumes the map holds at least one key.
                selectedFilter = ArrayList(vehicleFilterMap?.keys ?: ArrayList())[0]
            }
            // Copies the applied filters into the selection so that the dialog starts from what is
            // in force.
            copyFiltersToSelection()
            filterDialog.setFilterData(
                vehicleFilterMap,
                selectedFilter,
                getSelectedFilterModels(),
                selectedVehicles,
                allVehiclesSelected
            )
            fragmentManager?.let { filterDialog.show(it, "PASSBOOK_FILTER_DIALOG") }
        }
    }

    private fun copyFiltersToSelection() {
        // Each list is copied, so edits made in the dialog do not change appliedFilterMap until
        // onRefresh2 applies them.
        appliedFilterMap.keys.forEach { filter -> selectedFilterMap[filter] = ArrayList(appliedFilterMap[filter] ?: ArrayList()) }
    }

    private fun hideFilterBadge() {
        binding.filtersCount.hide()
    }

    private fun clearFilters() {
        // Resets only the pending selection; appliedFilterMap is left as it is.
        filterStore.resetFilters(selectedFilterMap)
        selectedFilter = null
    }

    private fun refreshPassbook() {
        resetPassbook()
        fetchPage()
    }

    private fun resetPassbook() {
        emptyStateView.hideLayout()
        yesWalletPassbookAdapter.clearItems()
        resetPaging()
        // Cancelling stops a response from an earlier filter state from being appended after the
        // reset.
        passbookCall?.cancel()
        offset = 0
    }

    private fun appendPassbookPage() {
        // currentPage advances even when the response has no transaction list; in that case the
        // adapter is told to show its retry state and loading stays as it was.
        currentPage++
        if (passbookTransactions != null) {
            loading = false
            yesWalletPassbookAdapter.addItems(passbookTransactions)
            updateHasMoreData()
        } else {
            yesWalletPassbookAdapter.refreshRetry(true)
        }
    }

    private fun updateFilterBadge() {
        // The badge is hidden only when no applied group has a selection and no vehicle choice is
        // active.
        val allEmpty = appliedFilterMap.values.all { it.isNullOrEmpty() }
        val hasVehicleSelection = !selectedVehicles.isNullOrEmpty() || allVehiclesSelected == true
        if (!hasVehicleSelection && allEmpty) {
            hideFilterBadge()
        } else {
            showFilterCount()
        }
    }

    private fun setupDownloadButton() {
        binding.downloadButton.setOnClickListener { onDownloadClicked(it) }
    }

    private fun setupLoadMoneyButton() {
        val permissions = PermissionsManager.getFastTagsPermissions()
        // The button is hidden only when permissions exist and addMoney is false; null permissions
        // leave it visible.
        if (permissions?.addMoney == false) {
            binding.txtLoadMoney.hide()
        } else {
            binding.txtLoadMoney.show()
            binding.txtLoadMoney.setOnClickListener { onLoadMoneyClicked(it) }
        }
    }

    private fun onLoadMoneyClicked(view: View?) {
        WalletAnalytics.logEvent(AnalyticsConstants.loadMoneyEvent())
        walletPassbook.downloadPassbook()
    }

    private fun onDownloadClicked(view: View?) {
        val dialog = PassbookDownloadDialog(downloadCallback)
        fragmentManager?.let {
            // While a download is already running, a toast is shown instead of the dialog. Without
            // a FragmentManager, nothing happens.
            if (PassbookDownloadService.isDownloading) {
                ToastUtils.showShortToast(context.getString(R.string.download_queued_toast))
            } else {
                dialog.show(it, "passbook_download_dialog_tag")
            }
        }
    }

    private fun sendFilterNamesToAnalytics() {
        val selectedFilters = ArrayList<String>()
        // Walks the keys of selectedFilterMap but reads the names from appliedFilterMap, skipping
        // groups with no applied list and options with a null name.
        for (filterModel in selectedFilterMap.keys) {
            val filterModels = appliedFilterMap[filterModel] ?: continue

            for (model in filterModels) {
                selectedFilters.add(model.name ?: continue)
            }
        }
        WalletAnalytics.logFilters(selectedFilters)
    }

    private fun showFilterCount() {
        binding.filtersCount.show()
        // Counts filter groups that have a selection and adds one for any vehicle choice, so two
        // active groups plus some chosen vehicles show "3".
        var count = appliedFilterMap.values.count { !it.isNullOrEmpty() }
        val hasVehicleSelection = !selectedVehicles.isNullOrEmpty() || allVehiclesSelected == true
        if (hasVehicleSelection) count++

        binding.filtersCount.text = count.toString()
    }

    private fun buildFilterParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        appliedFilterMap.keys.forEach { filterGroup ->
            val selections = appliedFilterMap[filterGroup]
            // Groups with nothing selected are left out of the map entirely.
            if (selections.isNullOrEmpty()) return@forEach

            val filterValueBuilder = StringBuilder()
            selections.forEach { selection ->
                if (filterValueBuilder.isNotEmpty()) filterValueBuilder.append(",")
                // Option codes are joined with commas, so options "A" and "B" in one group give
                // "A,B" under that group's code.
                filterValueBuilder.append(selection.code)
            }
            map[filterGroup.code ?: ""] = filterValueBuilder.toString()
        }

        val timeValue = timeFilter?.value ?: ""
        // The timeframe key is always sent and is an empty string when no date range is chosen.
        map[timeframeKey] = timeValue

        return map
    }

    private fun getVehicleListForRequest(): ArrayList<String>? {
        if (allVehiclesSelected == true) {
            // When all vehicles are selected, the shared list is emptied in place, so the request
            // gets an empty list and the stored selection is lost as well.
            selectedVehicles?.clear()
        }
        return selectedVehicles
    }

    private fun getSelectedFilterModels(): ArrayList<FilterModel> {
        // Returns an empty list when no group is chosen or the chosen group has no entry.
        return selectedFilterMap[selectedFilter] ?: ArrayList()
    }

    private fun registerEventBus() {
        // Passes this controller to the app injector. No other code here sets the @Inject field
        // passbookDownloadRepository, which the download callback uses.
        AppComponentHolder.getInstance().getAppInjector().injectYesPassbook(this)
    }
}
