/*
 * Drives the maintenance reminder list. It keeps a search query plus vehicle, task and due-group
 * filters, and sends them to MaintenanceReminderDataManager for ranged page loads and to the
 * repository for reminder counts. The ServiceReminderAdapter built by getPowerMenu is both the
 * pop-up menu holder and the adapter the paginated base class fills. Before each request, vehicle
 * ids are turned into numeric uniqueIds through VehicleFragmentDataManager. A search waits 300 ms,
 * then stores the query, reloads counts and calls refresh, so both requests see the same text.
 */
package com.ixlevio.maintenanceReminders.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.common.base.PaginatedAdapter
import com.ixlevio.common.base.PaginatedViewModel
import com.ixlevio.common.customviews.powermenu.OnIconMenuItemClickListener
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenance.repository.MaintenanceRepository
import com.ixlevio.reminders.tabs.ReminderTabsBuilder
import com.ixlevio.maintenanceReminders.ui.ServiceReminderAdapter
import com.ixlevio.maintenanceReminders.models.CountModel
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.RemindersCountModel
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.menu.CustomMenuItem
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MaintenanceReminderViewModel : PaginatedViewModel<ServiceReminder>() {
    /**
     * Set by the adapter's menu-opened listener, so it holds the reminder whose menu was last
     * opened.
     */
    private var selectedReminder: ServiceReminder? = null
    private var reminders: List<ServiceReminder>? = null
    /**
     * A null or empty list, like a null groupId or an empty searchQuery, counts as no filter in
     * isFilterEmpty.
     */
    private var vehicleIds: ArrayList<String>? = null
    private var taskIds: ArrayList<Int>? = null
    private var groupId: Int? = null
    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceRepository
    /**
     * Null until getPowerMenu or setMenu runs; getAdapter returns it too, so until then pagination
     * has no adapter to fill.
     */
    private var powerMenu: ServiceReminderAdapter? = null
    private val reminderLiveData = MutableLiveData<ServiceReminder>()
    private var searchQuery: String = ""
    private val showLoaderLiveData = MutableLiveData<Boolean>()
    private var flagLiveData = MutableLiveData<Boolean>()
    private val requestLiveData = MutableLiveData<Boolean>()
    private var firstLoad:Boolean = true
    private val reminderCountLiveData = MutableLiveData<RemindersCountModel>()

    init {
        // Fills the lateinit repository; reading it before injection would throw.
        AppComponentHolder.getInstance().getAppInjector().injectMaintenanceReminderViewModel(this)
    }

    fun refreshMenu() {
        powerMenu?.dismissMenu()
    }

    fun getActionableTabs(
        reminderCounts: RemindersCountModel? = null
    ): List<ActionableTab> {
        return ReminderTabsBuilder.buildTabs(reminderCounts)
    }

    fun getAllServiceTasks() {
        // Fire-and-forget on the IO dispatcher; the status passed to the callback is ignored here.
        viewModelScope.launch(Dispatchers.IO) {
            MaintenanceReminderDataManager.getInstance().fetchServiceTasks { status ->
            }
        }
    }

    fun getAllVendors() {
        viewModelScope.launch(Dispatchers.IO) {
            MaintenanceReminderDataManager.getInstance().fetchVendors { status ->
            }
        }
    }

    /**
     * Returns the repository's own LiveData, separate from reminderCountLiveData, which
     * fetchReminderCount fills.
     */
    fun getReminderCountLiveData(): LiveData<Result<CountModel>> {
        return maintenanceReminderRepository.getRemindersCount()
    }

    fun getFlagLiveData() = flagLiveData

    fun getMenu() = powerMenu

    fun getPowerMenu(
        onIconMenuItemClickListener: OnIconMenuItemClickListener<CustomMenuItem>
    ): ServiceReminderAdapter? {
        // Built once: later calls return the existing adapter and ignore the listener they pass.
        // Its click listener sets reminderLiveData with setValue, so clicks must arrive on the
        // main thread.
        if (powerMenu == null) {
            powerMenu = ServiceReminderAdapter(
                onIconMenuItemClickListener,
                reminderMenuOpenedListener = { reminder ->
                    setSelectedReminder(reminder)
                }, reminderClickListener = { reminder ->
                    getReminderLiveData().value = reminder
                }
            )
        }
        return powerMenu
    }

    fun getReminderLiveData(): MutableLiveData<ServiceReminder> {
        return reminderLiveData
    }

    fun getReminderCountLiveDataValue(): MutableLiveData<RemindersCountModel> {
        return reminderCountLiveData
    }

    fun getSearchQuery(): String {
        return searchQuery
    }

    fun getSelectedReminder(): ServiceReminder? {
        return selectedReminder
    }

    fun fetchReminderCount() {
        // Ids missing from vehicleNumberMap, or whose uniqueId is not an integer, are dropped;
        // e.g. ["A","B"] with A→"17" and B unknown gives [17].
        val uuid = vehicleIds.orEmpty().mapNotNull {
            VehicleFragmentDataManager.getInstance().vehicleNumberMap?.get(it)?.uniqueId?.toIntOrNull()
        }
        // The callback uses setValue, which needs the main thread.
        maintenanceReminderRepository.fetchRemindersCount(searchQuery, taskIds, uuid) {
            getReminderCountLiveDataValue().value = it
        }
    }

    fun getGroupId() = groupId

    fun getTaskIds() = taskIds

    fun getVehicleIds() = vehicleIds

    fun setMenu(powerMenu: ServiceReminderAdapter?) {
        this.powerMenu = powerMenu
    }

    fun setReminders(reminders: List<ServiceReminder>?) {
        this.reminders = reminders
    }

    fun setSearchQuery(uniqueId: String) {
        this.searchQuery = uniqueId
    }

    // Typing again within the pause cancels this search (the caller cancels its job)
    suspend fun searchReminders(query: String?) {
        delay(300)
        // A null query becomes empty, which isFilterEmpty treats as no search.
        setSearchQuery(query.orEmpty())
        fetchReminderCount()
        refresh()
    }

    fun setSelectedReminder(it: ServiceReminder?) {
        selectedReminder = it
    }

    fun setGroupId(groupId: Int?) {
        this.groupId = groupId
    }

    fun getShowLoaderLiveData(): MutableLiveData<Boolean> {
        return showLoaderLiveData
    }

    /**
     * Same object as the menu adapter, so loaded pages land in the list that owns the menus.
     */
    override fun getAdapter(): PaginatedAdapter<ServiceReminder>? {
        return powerMenu
    }

    override fun getPageSize(): Int {
        return 50
    }

    override fun hasNextPage(): Boolean {
        return getPage() < getPageSize()
    }

    /**
     * Runs on the Default dispatcher; the count the data manager reports goes to setPage, which
     * hasNextPage then compares with getPageSize.
     */
    override fun onFetchRange(rangeStart: Int, rangeEnd: Int, paginate: Boolean) {
        viewModelScope.launch(Dispatchers.Default) {
            MaintenanceReminderDataManager.getInstance()
                .loadReminders(
                    rangeStart,
                    rangeEnd,
                    searchQuery = searchQuery,
                    serviceTypes = taskIds,
                    vendorIds = vehicleIds.orEmpty().mapNotNull {
                        // Same vehicle-id translation as fetchReminderCount, so list and counts
                        // use matching ids.
                        VehicleFragmentDataManager.getInstance().vehicleNumberMap?.get(it)?.uniqueId?.toIntOrNull()
                    },
                    dueFilter = groupId,
                    isArchived = paginate,
                    source = MaintenanceReminderEvent.ReminderSource.MAINTENANCE_FRAGMENT
                ) { count ->
                    setPage(count)
                }
        }
    }

    /**
     * True only when all four filters are unset; e.g. an empty query with groupId 2 gives false.
     */
    fun isFilterEmpty() =
        (searchQuery.isEmpty() && vehicleIds.isNullOrEmpty() && taskIds.isNullOrEmpty() && (groupId == null))

    fun getCompletionLiveData(id: Int): LiveData<Result<Boolean>> {
        // Turns the loader on before the delete; nothing in this class turns it off.
        showLoaderLiveData.value = true
        return maintenanceReminderRepository.deleteServiceRecord(id)
    }
}
