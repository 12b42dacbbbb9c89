/*
 * Holds the filter state for a paginated list of service schedules and loads pages through
 * MaintenanceReminderDataManager. When the base PaginatedViewModel calls onFetchRange, a coroutine
 * on the IO dispatcher converts the selected vehicle unique ids into numbers. It then sends them,
 * with the search query and the selected ids, to loadSchedules and passes the callback result to
 * setPage. Schedules that scheduleDataSource reports come back to observers through
 * scheduleEvents.
 */
package com.ixlevio.maintenanceReminders.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixlevio.common.base.PaginatedAdapter
import com.ixlevio.common.base.PaginatedViewModel
import com.ixlevio.core.SingleLiveEvent
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenance.repository.MaintenanceRepository
import com.ixlevio.maintenanceReminders.ui.ServiceScheduleAdapter
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ServiceScheduleViewModel : PaginatedViewModel<ServiceSchedule>() {


    /**
     * Receives every schedule that scheduleDataSource reports through scheduleClickListener;
     * postValue lets the adapter call it from any thread.
     */
    val scheduleEvents: SingleLiveEvent<ServiceSchedule> = SingleLiveEvent()
    var searchQuery = ""
    var loadingFlag = MutableLiveData<Boolean>()
        private set

    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceRepository
    var selectedVehicleIds: ArrayList<Int>? = null
        private set
    var selectedVehicleUniqueIds: ArrayList<String>? = null
        private set

    init {
        AppComponentHolder.getInstance().getAppInjector().injectServiceReminderViewModel(this)
    }

    /**
     * Created during construction, after the init block; getAdapter hands this same instance to
     * the base class.
     */
    val scheduleDataSource : ServiceScheduleAdapter =
        ServiceScheduleAdapter(scheduleClickListener = {  scheduleEvents.postValue(it) })



    /**
     * True only when all three filters are unset. For example, searchQuery "" together with
     * selectedVehicleIds = [] and selectedVehicleUniqueIds = null still counts as unfiltered.
     */
    fun hasNoFilters(): Boolean = (searchQuery.isEmpty() && selectedVehicleUniqueIds.isNullOrEmpty() &&
            selectedVehicleIds.isNullOrEmpty())

    override fun getAdapter(): PaginatedAdapter<ServiceSchedule> {
        return scheduleDataSource
    }

    override fun hasNextPage(): Boolean {
        return getPage() < getPageSize()
    }

    /**
     * Page size is 50; hasNextPage compares getPage() against it.
     */
    override fun getPageSize(): Int {
        return 50
    }

    override fun onFetchRange(rangeStart: Int, rangeEnd: Int, isFirstCall: Boolean) {
        // Runs in viewModelScope, so the load is cancelled when the ViewModel is cleared.
        // searchQuery and the selections are read when the coroutine runs, not when onFetchRange
        // is called.
        viewModelScope.launch(Dispatchers.IO) {

            // Vehicles without a known numeric unique id are skipped
            val convertedList = arrayListOf<Int>()
            // Each id is looked up in vehicleNumberMap and its uniqueId parsed with toIntOrNull.
            // Entries whose uniqueId is "42" and "abc" add only 42, and a null map adds nothing.
            selectedVehicleUniqueIds?.forEach { id ->
                VehicleFragmentDataManager
                   .getInstance().vehicleNumberMap?.get(id)?.uniqueId?.toIntOrNull()?.let {
                        convertedList.add(it)
                    }
            }
            MaintenanceReminderDataManager
                .getInstance()
                .loadSchedules(
                    rangeStart,
                    rangeEnd,
                    searchQuery,
                    serviceTypes = selectedVehicleIds?.toMutableList(),
                    vendorIds = convertedList,
                    isArchived = isFirstCall
                ) {
                    setPage(it)
                }
        }
    }


}
