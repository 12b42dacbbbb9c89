/*
 * Shows a paginated list of service reminders with status tabs, search, pull-to-refresh, an expiry
 * banner and per-item menu actions. onViewCreated wires view setup and LiveData observers on the
 * view model, then fetchReminders shows the loader and asks the view model for counts and a
 * refresh. Reminder pages come back through EventBus, where receivedReminderEvent hands them to
 * the view model and clears the adapter on a first page. Tab choices arrive through
 * onUpdateStatus, which sets the view model's group id before refetching, and menu actions
 * navigate through IntentNavigator, open a dialog or confirm a delete. EventBus registration in
 * onCreateView is paired with unregistration in onDestroyView.
 */
package com.ixlevio.maintenanceReminders.fragments

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixlevio.R
import com.ixlevio.binding.MaintenanceFragmentBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.common.customviews.powermenu.OnIconMenuItemClickListener
import com.ixlevio.common.widget.TabController
import com.ixlevio.common.widget.dialog.ConfirmationCallback
import com.ixlevio.common.widget.dialog.ConfirmationDialog
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.getSearchEditText
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.styleSearchView
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.dashboard.search.base.BaseMenuActivity
import com.ixlevio.landing.landingdashboard.callback.DashboardCallback
import com.ixlevio.maintenanceReminders.models.CountModel
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.viewModel.MaintenanceReminderViewModel
import com.ixlevio.menu.CustomMenuItem
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.reminders.tabs.ActionableTabAdapter
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MaintenanceReminderFragment(

) : BaseMenuActivity(), DashboardCallback {

    /**
     * Scoped to this fragment; holds the selected reminder, group id, filter ids, adapter and
     * pagination state that this class reads and writes.
     */
    private val viewModel: MaintenanceReminderViewModel by viewModels()
    lateinit var binding: MaintenanceFragmentBinding
    /**
     * Assigned only inside the coroutine launched by setupFilterTabs.
     */
    private lateinit var mCustomTabsBar: TabController
    /**
     * Nullable so updateTabCounts does nothing until the tabs are built and after onDestroyView
     * clears it.
     */
    private var filterTabsAdapter: ActionableTabAdapter? = null
    /**
     * Keeps the latest search coroutine so the next keystroke can cancel it before launching
     * another.
     */
    private var searchJob: Job? = null
    /**
     * Set when the user hides the expiry banner; observeCountModel checks it before subscribing to
     * counts.
     */
    private var subscriptionExpiryDismissed = false

    /**
     * Filled by the component inject call in init, so it is ready before any navigation runs.
     */
    @set:Inject
    @Inject
    lateinit var activityNavigator: IntentNavigator

    /**
     * Handed to the list adapter through getPowerMenu. It reads the reminder the view model holds
     * as selected and clears it at once, so the next menu action starts with no selection. Each
     * branch matches the item id ignoring case, acts only when the fields it needs are non-null,
     * and sets an analytics key. An unmatched id leaves eventName null, and that null is still
     * passed to the analytics call.
     */
    private val powerMenu = OnIconMenuItemClickListener { _: Int, item: CustomMenuItem ->
        val reminder = viewModel.getSelectedReminder()
        viewModel.setSelectedReminder(null)
        var eventName: String? = null
        when {

            "SERVICE_REMINDER_VIEW_DETAILS".equals(item.itemId, ignoreCase = true) -> {
                // Completed reminders open the service record screen in view mode; any other
                // status, including a null one, shows the reminder dialog.
                when (reminder?.status) {
                    ReminderStatus.COMPLETED.value -> {
                        reminder?.let { navigateToServiceRecord(it, "ACTION_VIEW_DETAILS") }
                    }

                    else -> {
                        reminder?.let { showReminderDialog(it) }
                    }
                }
                eventName = AnalyticsKeys.serviceReminderViewDetails

            }

            "SERVICE_REMINDER_EDIT".equals(item.itemId, ignoreCase = true) -> {
                reminder?.let {
                    navigateToServiceRecord(it, "ACTION_EDIT")
                }
                eventName = AnalyticsKeys.serviceReminderEdit
            }

            "SERVICE_REMINDER_DELETE".equals(item.itemId, ignoreCase = true) -> {
                // Delete works on the linked service record id, not the reminder id; without both
                // that id and a title no dialog appears, though the analytics event is still
                // logged.
                val reminderId = reminder?.serviceRecord?.id
                val title = reminder?.title
                if (reminderId != null && title != null) {
                    showDeleteConfirmation(title, reminderId.toInt())
                }
                eventName = AnalyticsKeys.serviceReminderDelete
            }

            "SERVICE_REMINDER_VIEW_SCHEDULE".equals(item.itemId, ignoreCase = true) -> {
                val scheduleId = reminder?.serviceScheduleId
                // Both the schedule id and the truck id are needed; if either is null the schedule
                // screen is not opened.
                val truckId = reminder?.truckId?.toLong()

                if (scheduleId != null && truckId != null) {
                    navigateToServiceSchedule(scheduleId.toInt(), truckId)
                }
                eventName = AnalyticsKeys.serviceReminderViewSchedule
            }

            "SERVICE_REMINDER_MARK_AS_COMPLETE".equals(item.itemId, ignoreCase = true) -> {
                eventName = AnalyticsKeys.serviceReminderMarkAsComplete
                // Marking complete does not change status here; it opens the service record screen
                // with the reminder-details action.
                reminder?.let {
                    navigateToServiceRecord(it, "ACTION_SERVICE_REMINDER_DETAILS")
                }
            }
        }
        // Analytics
        AnalyticsEvents.logEventWithOptionalProps(getScreenName(), eventName, null)
    }

    /**
     * Runs at construction, before onCreateView, so activityNavigator is set before any click
     * handler can use it.
     */
    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
    }
    private fun observeReminderClicks() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view and a re-created
        // view adds a fresh one.
        viewModel.getReminderLiveData().observe(viewLifecycleOwner) { data ->
            onReminderClicked(data)
        }
    }

    private fun onReminderClicked(data: ServiceReminder) {
        when (data.status) {
            ReminderStatus.COMPLETED.value -> {
                navigateToServiceRecord(data, "ACTION_VIEW_DETAILS")
            }
            else -> {
                showReminderDialog(data)
            }
        }

    }

    /**
     * Builds extras for the service record screen. When the reminder has a linked service record,
     * its id goes under KEY_SERVICE_RECORD; otherwise the reminder's own id goes under
     * key_service_reminder_id, and if both are null neither key is written.
     */
    private fun navigateToServiceRecord(
        data: ServiceReminder,
        action: String
    ) {
        val context = requireContext()
        val bundle = Bundle().apply {
            putString("category", context.getString(R.string.service_record))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_REMINDER_ITEM")
            putString("KEY_ACTION", action)

            if (data.serviceRecord?.id != null) {
                putInt("KEY_SERVICE_RECORD", data.serviceRecord?.id?.toInt()!!)
            } else {
                data.id?.let { putInt("key_service_reminder_id", it.toInt()) }
            }
        }
        activityNavigator.openServiceRecord(context, bundle)
    }

    private fun showReminderDialog(data: ServiceReminder) {
        // Shown on childFragmentManager, so the dialog belongs to this fragment; the tag names it
        // within that manager.
        ServiceReminderDialogFragment.newInstance(data)
            .show(childFragmentManager, "SERVICE_REMINDER_DIALOG")
    }


    /**
     * Extras for the schedule screen opened from a reminder, carrying the schedule and truck ids.
     */
    private fun navigateToServiceSchedule(scheduleId: Int, truckId: Long) {
        val context = requireContext()
        val bundle = Bundle().apply {
            putString("category", context.getString(R.string.service_schedule))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_DETAILS")
            putInt("schedule_id", scheduleId)
            putLong("truck_id", truckId)
        }
        activityNavigator.openServiceSchedule(context, bundle)
    }

    private fun setupFilterTabs() {
        // Tabs are built inside lifecycleScope; filterTabsAdapter stays null until this coroutine
        // assigns it.
        lifecycleScope.launch {
            val context = requireContext()
            mCustomTabsBar = TabController(context, binding.filtersLayout)
            val initialTabs = viewModel.getActionableTabs()

            filterTabsAdapter = ActionableTabAdapter(
                initialTabs,
                mCustomTabsBar,
                this@MaintenanceReminderFragment
            )
            filterTabsAdapter?.selectTab(1)
        }
    }

    /**
     * Chooses between two empty layouts. With no filter set, the message prompts the user to add
     * service records; with a filter, a no-reminder-found heading shows without a subheading. In
     * both cases the list is visible exactly when isEmpty is false.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (viewModel.isFilterEmpty()) {
            binding.noReminder.root.hide()
            binding.noServiceReminder.root.applyVisibility(isEmpty)
            binding.serviceReminderList.applyVisibility(!isEmpty)
            binding.noServiceReminder.headingText.text = getString(R.string.no_reminder_no_service_records)
            binding.noServiceReminder.subHeadingText.text = getString(R.string.add_service_records_text)
        } else {
            binding.noServiceReminder.root.hide()
            binding.noReminder.root.applyVisibility(isEmpty)
            binding.serviceReminderList.applyVisibility(!isEmpty)
            binding.noReminder.headingText.text = getString(R.string.no_reminder_found)
            binding.noReminder.subHeadingText.hide()
        }
    }

    private fun setupSearchView() {
        binding.searchView.queryHint = getString(R.string.search_reminder_text)
        binding.searchView.styleSearchView()
        // Each text change cancels the previous search job and starts a new one, so an earlier
        // search still in flight is cancelled when the next character arrives; no delay is added.
        binding.searchView.getSearchEditText().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    viewModel.searchReminders(s?.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Shows the banner only for a positive count. The message comes from a format string given the
     * count and the lower-cased expired word, and that word is then coloured. Example: for count
     * 3, indexOf finds the word's start in the formatted text and the span covers start through
     * start plus the word's length.
     */
    private fun updateSubscriptionExpiry(count: Int) {

        if (count > 0) {
            binding.subscriptionExpiryLayout.show()
            val expiredText = getString(R.string.expired_text)
            val expiredTextLower = expiredText.lowerCaseLocale()
            val baseText = getString(R.string.subscription_expire_text, count, expiredTextLower)
            val start = baseText.indexOf(expiredTextLower, ignoreCase = true)

            val colorText = SpannableString(baseText).apply {
                // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the word would also
                // take the colour.
                setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.stopped_color)),
                    start,
                    start + expiredTextLower.length,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                )
            }


            binding.subscriptionExpiryText.text = colorText
            // Listeners are set again on every count update; each call replaces the previous
            // listener.
            binding.viewScheduleText.setOnClickListener { onViewServiceRecordsClicked(it) }
            binding.ignoreText.setOnClickListener { onSubscriptionExpiryDismissed(it) }
        } else {

            binding.subscriptionExpiryLayout.hide()
        }
    }


    private fun onViewServiceRecordsClicked(view: View) {
        val context = requireContext()
        val bundle = Bundle().apply {
            putString("category", getString(R.string.service_schedule))
            putString("entry_source", "SOURCE_DASHBOARD_SERVICE_RECORD_LIST")
        }
        activityNavigator.openServiceSchedule(context, bundle)
    }

    /**
     * The flag lives on this instance, so when the view is next created observeCountModel does not
     * subscribe to counts again.
     */
    private fun onSubscriptionExpiryDismissed(view: View) {
        binding.subscriptionExpiryLayout.hide()
        subscriptionExpiryDismissed = true
    }

    private fun setupSwipeRefresh() {
        binding.refreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }

    /**
     * A pull while the view model is already loading is ignored and the spinner is stopped at
     * once, so two fetches don't overlap. Otherwise the spinner stays on until the loading
     * LiveData emits and stopRefreshing turns it off.
     */
    private fun onSwipeRefresh() {
        if (viewModel.isLoading()) {
            binding.refreshLayout.isRefreshing = false
            return
        }
        binding.refreshLayout.isRefreshing = true
        fetchReminders()
    }

    /**
     * Maps tab list types to group ids: 1 means no group, 2 completed, 3 upcoming, 4 overdue; any
     * other value does nothing. The group id is set before fetchReminders so the refresh that
     * follows sees it.
     */
    override fun onUpdateStatus(listType: Int) {
        when (listType) {
            1 -> {
                viewModel.setGroupId(null)
                fetchReminders()
            }

            2 -> {
                viewModel.setGroupId(ReminderStatus.COMPLETED.value)
                fetchReminders()
            }

            3 -> {
                viewModel.setGroupId(ReminderStatus.UPCOMING.value)
                fetchReminders()
            }

            4 -> {
                viewModel.setGroupId(ReminderStatus.OVERDUE.value)
                fetchReminders()
            }
        }
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MaintenanceFragmentBinding.inflate(inflater, container, false)
        // Enables onPrepareOptionsMenu, where the toolbar search action is hidden in favour of
        // this screen's own search view.
        setHasOptionsMenu(true)
        // Registered here and unregistered in onDestroyView, so events reach this class only while
        // its view exists; a pending sticky update is delivered on registration.
        registerEventBus(this)
        return setupUI(inflater, container, R.layout.fragment_document_list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unregisterEventBus(this)
        searchJob?.cancel()
        filterTabsAdapter = null
    }

    override fun onProgressChanged(progress: Int) {
    }

    /**
     * Sticky, so an update posted while no view existed still arrives on registration. Only the
     * update message from the maintenance source triggers a refetch and is removed; other sticky
     * events stay in the bus.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMaintenanceReminderEvent(event: MaintenanceReminderEvent) {
        if (event.message == "update_reminder_list" &&
            event.source == MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
        ) {
            fetchReminders()
            // Consume the sticky event so it is not delivered again
            EventBus.getDefault().removeStickyEvent(event)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val item = menu.findItem(R.id.action_search)
        if (item != null)
            item.isVisible = false
    }

    /**
     * The positive button runs the delete; the negative callback does nothing.
     */
    private fun showDeleteConfirmation(title: String, serviceRecordId: Int) {
        ConfirmationDialog(
            requireContext(),
            "",
            getString(R.string.delete_service_record_title),
            getString(R.string.delete),
            getString(R.string.cancel_text),
            object : ConfirmationCallback {
                override fun onPositive() {
                    deleteServiceRecord(title, serviceRecordId)
                }

                override fun onNegative() {
                }
            })
    }

    /**
     * Observes the completion LiveData for this id with the fragment as owner; the hasObservers
     * check stops repeated deletes on the same LiveData from adding duplicate observers.
     */
    private fun deleteServiceRecord(title: String, serviceRecordId: Int) {
        viewModel.getCompletionLiveData(serviceRecordId).apply {
            if (!hasObservers()) {
                observe(this@MaintenanceReminderFragment) { result ->
                    onDeleteResult(title, result)
                }
            }
        }
    }


    /**
     * Turns the view model's loader off first. On success it refetches list and counts and toasts
     * a message built from the title; on error it toasts the error message. A result carrying both
     * runs both branches.
     */
    private fun onDeleteResult(title: String, result: Result<Boolean>) {
        viewModel.getShowLoaderLiveData().value = false

        result.value?.let {
            fetchReminders()
            val deleteMessage = getString(R.string.deleted_message, title)
            ToastUtils.showToast(deleteMessage)
        }
        result.error?.let {
            ToastUtils.showToast(it.message)
        }
    }

    /**
     * The loader shown here is hidden later by hideLoader or onEmptyStateChanged; list pages
     * themselves come back through receivedReminderEvent.
     */
    private fun fetchReminders() {
        binding.loaderLayout.show()
        viewModel.fetchReminderCount()
        viewModel.refresh()
    }


    /**
     * Observed with the fragment as owner plus the hasObservers guard, so one observer survives
     * view re-creation and is not added twice.
     */
    private fun observeCountModel() {
        if (subscriptionExpiryDismissed) {
            return
        }
        val updateLiveData = viewModel.getReminderCountLiveData()
        if (!updateLiveData.hasObservers()) {
            updateLiveData.observe(this) { result: Result<CountModel> ->
                onCountChanged(
                    result
                )
            }
        }

    }

    /**
     * Only a non-null count reaches the banner, converted with toInt.
     */
    private fun onCountChanged(result: Result<CountModel>) {
        result.value?.count?.let {
            updateSubscriptionExpiry(it.toInt())
        }
    }


    private fun observeFilterChanges() {
        val liveData = viewModel.getFlagLiveData()
        if (!liveData.hasObservers()) {
            liveData.observe(viewLifecycleOwner) { flag: Boolean? ->
                updateFiltersCount(flag)
            }
        }

    }

    /**
     * Counts filter categories, not ids. Example: two vehicle ids and no task ids give a badge of
     * 1; both lists non-empty give 2; both empty hides the badge.
     */
    private fun updateFiltersCount(flag: Boolean?) {

        val vendors = viewModel.getVehicleIds()
        val tasks = viewModel.getTaskIds()

        var count = 0
        if (!vendors.isNullOrEmpty()) {
            count++
        }
        if (!tasks.isNullOrEmpty()) {
            count++
        }
        if (count == 0) {
            binding.filtersCount.hide()
        } else {
            binding.filtersCount.show()
            binding.filtersCount.text = count.toString()
        }


    }

    /**
     * Same fragment-owned, add-once pattern as observeCountModel; each emission rebuilds the tab
     * labels from the new counts.
     */
    private fun observeRemindersCount() {
        val remindersCountLiveData = viewModel.getReminderCountLiveDataValue()
        if (!remindersCountLiveData.hasObservers()) {
            remindersCountLiveData.observe(this) { remindersCountModel: RemindersCountModel? ->
                updateTabCounts(remindersCountModel)
            }
        }
    }

    private fun updateTabCounts(remindersCountModel: RemindersCountModel?) {
        filterTabsAdapter?.updateTabs(viewModel.getActionableTabs(remindersCountModel))
    }

    private fun observeLoaderVisibility() {
        viewModel.getErrorLiveData().observe(viewLifecycleOwner) { hasError: Boolean? ->
            hideLoader(
                hasError
            )
        }
    }

    /**
     * Any emission from the error LiveData hides the loader, whatever its value.
     */
    private fun hideLoader(hasError: Boolean?) {

        binding.loaderLayout.hide()
    }

    private fun observeRefreshFinished() {
        viewModel.getLoadingLiveData().observe(viewLifecycleOwner) { isRefreshing: Boolean? ->
            stopRefreshing(
                isRefreshing
            )
        }
    }

    /**
     * Any emission from the loading LiveData stops the pull-to-refresh spinner.
     */
    private fun stopRefreshing(isRefreshing: Boolean?) {
        binding.refreshLayout.isRefreshing = false
    }

    private fun observeLoadMore() {
        viewModel.paginatingLiveData.observe(viewLifecycleOwner) { isPaginating: Boolean ->
            updateLoadMoreProgress(
                isPaginating
            )
        }
    }

    /**
     * The footer progress shows only while the next page is being fetched.
     */
    private fun updateLoadMoreProgress(isPaginating: Boolean) {

        binding.loadMoreProgress.applyVisibility(isPaginating)
    }

    private fun observeEmptyState() {
        viewModel.emptyLiveData.observe(viewLifecycleOwner) { isEmpty: Boolean ->
            onEmptyStateChanged(
                isEmpty
            )
        }


    }

    /**
     * An empty-state update means loading has finished, so the loader is hidden before the layouts
     * switch.
     */
    private fun onEmptyStateChanged(isEmpty: Boolean) {
        binding.loaderLayout.hide()
        updateEmptyState(isEmpty)

    }

    /**
     * The adapter comes from the view model, built around powerMenu so item menus route back to
     * this class; the view model's scroll listener uses this layout manager to trigger further
     * pages.
     */
    fun setupRecyclerView() {
        val layoutManager = LinearLayoutManager(binding.root.context)
        binding.serviceReminderList.layoutManager = layoutManager
        binding.serviceReminderList.show()
        binding.serviceReminderList.adapter = viewModel.getPowerMenu(powerMenu)
        binding.serviceReminderList.addOnScrollListener(viewModel.createScrollListener(layoutManager))
    }

    /**
     * Views and observers are set up before fetchReminders, so the first loading, empty and count
     * emissions find their observers; service tasks and vendors are requested last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupFilterTabs()
        setupSearchView()
        setupRecyclerView()
        observeLoadMore()
        observeRefreshFinished()
        observeLoaderVisibility()
        setupSwipeRefresh()
        observeReminderClicks()
        observeCountModel()
        observeRemindersCount()
        observeFilterChanges()
        observeEmptyState()
        fetchReminders()
        viewModel.getAllServiceTasks()
        viewModel.getAllVendors()
    }


// Handle reminder events

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivedReminderEvent(
        event: MaintenanceReminderEvent
    ) {
        // Only list pages posted for this fragment's source are handled. The payload is cast
        // unchecked to a paginated model; on a first page the adapter is cleared so a refresh
        // replaces the list instead of appending, then the page is passed to setData.
        if (event.message == "reminder_list_received") {
            if (event.source != MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT) {
                return
            }
            val model =
                event.`object` as PaginatedResponseModel<ServiceReminder>
            viewModel.setReminders(model.responseList)
            if (model.isFirstCall == true) {
                viewModel.getAdapter()?.clear()

            }
            viewModel.setData(model.responseList)
        }
    }

    override fun getScreenName(): String {
        return "Maintenance Fragment"
    }


    companion object {
        fun createFragment(): MaintenanceReminderFragment {
            return MaintenanceReminderFragment()
        }

        /**
         * True only when the maintenance nav-tab permission is exactly true, the maintenance
         * permissions are readable, and the maintenance_module feature is enabled; a null tab
         * permission counts as false.
         */
        fun isMaintenanceEnabled(): Boolean {
            val permissionsManager = PermissionsManager
            val maintenanceTabPermission = permissionsManager.getInstance().navTabsPermissions?.maintenance
            return when {
                maintenanceTabPermission == true -> {
                    val maintenancePermissions = PermissionsManager.getMaintenancePermissions()
                    (maintenancePermissions?.isReadable == true) && FeatureGatingManager.getInstance().isFeatureEnabled("maintenance_module")
                }
                else -> {
                    false
                }
            }
        }
    }
}
