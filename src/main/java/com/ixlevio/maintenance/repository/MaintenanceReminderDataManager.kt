/*
 * Keeps one shared holder for maintenance data. It asks an injected repository for paged reminders
 * and service schedules and posts each page on the default EventBus. It also caches service tasks
 * and vendors so later lookups by id can be answered from memory. The repository is injected in
 * the initialiser, so it is ready before any load or fetch runs. The task and vendor caches stay
 * null until a fetch succeeds or a setter fills them, and destroyManager drops the shared instance
 * so the next getInstance builds a fresh one.
 */
package com.ixlevio.maintenance.repository

import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.initialiser.InMemoryDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.maintenanceReminders.models.ServiceTask
import com.ixlevio.maintenanceReminders.models.VendorModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class MaintenanceReminderDataManager : InMemoryDataManager<ServiceReminder>() {
    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceRepository

    private var serviceTasks: List<ServiceTask>? = null

    /**
     * While this is null, addVendor drops its argument and getVendorName returns null.
     */
    private var vendors: MutableList<VendorModel>? = null

    private val reminders = ArrayList<ServiceReminder>()

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    companion object {
        private var instance: MaintenanceReminderDataManager? = null

        fun getInstance(): MaintenanceReminderDataManager {
            // The unlocked read returns an existing instance quickly, and the second check inside
            // the lock stops two racing threads from each building their own.
            return instance ?: synchronized(MaintenanceReminderDataManager::class.java) {
                instance ?: MaintenanceReminderDataManager().also {
                    instance = it
                }
            }
        }
    }

    fun addVendor(vendor: VendorModel) {
        vendors?.add(vendor)
    }

    fun loadReminders(
        offset: Int,
        limit: Int,
        vehicleId: Int? = null,
        searchQuery: String? = null,
        serviceTypes: List<Int>? = null,
        vendorIds: List<Int>? = null,
        dueFilter: Int? = null,
        isArchived: Boolean? = null,
        source: MaintenanceReminderEvent.ReminderSource,
        reminderListSize: (Int) -> Unit,
    ) {
        // A new list is made for each call, so each posted event carries only the page this call
        // received.
        val list = ArrayList<ServiceReminder>()
        maintenanceReminderRepository.fetchReminders(
            offset,
            limit,
            vehicleId,
            searchQuery,
            serviceTypes,
            vendorIds,
            dueFilter,
            isArchived
        ) {
            // A null result posts nothing and never calls reminderListSize, so a caller waiting on
            // that callback gets no answer.
            if (it != null) {
                list.addAll(it)
                // The size callback runs before the event is posted, so the caller's counter is
                // updated first.
                reminderListSize(list.size)
                EventBus.getDefault().post(
                    MaintenanceReminderEvent(
                        "reminder_list_received",
                        PaginatedResponseModel(isArchived, list),
                        source
                    )
                )
            }
        }
    }

    override fun provideDependencies(): List<Initialisable> {
        return emptyList()
    }

     override fun provideInitialisingEvent(): InitialisingEvent? {
        return null
    }

    override fun onInit(): Boolean {
        return true
    }

    override fun destroyManager() {
        // Only the reference is cleared, and a later getInstance builds a manager whose task and
        // vendor caches start as null.
        instance = null
    }

    fun loadSchedules(
        offset: Int,
        limit: Int,
        searchQuery: String,
        serviceTypes: List<Int>?,
        vendorIds: List<Int>?,
        isArchived: Boolean,
        scheduleListSize: (Int) -> Unit,
    ) {
        val list = ArrayList<ServiceSchedule>()
        maintenanceReminderRepository.fetchServiceSchedules(
            offset,
            limit,
            searchQuery,
            serviceTypes,
            vendorIds,
            isArchived
        ) {
            if (it != null) {
                list.addAll(it)
            }
            // Unlike loadReminders, a null result still reaches here with an empty list, so the
            // callback receives 0 and an empty page is posted.
            scheduleListSize(list.size)
            EventBus.getDefault()
                .post(
                    MaintenanceReminderEvent(
                        "schedule_list_received",
                        PaginatedResponseModel(isArchived, list)
                    )
                )
        }
    }

    suspend fun fetchServiceTasks(onResult: (Boolean) -> Unit) {
        maintenanceReminderRepository.fetchAllServiceTasks {
            // Only a non-null value replaces the cache, so a failed fetch keeps any tasks cached
            // earlier and reports false.
            if (it.value != null) {
                serviceTasks = it.value
                onResult.invoke(true)
            } else onResult.invoke(false)
        }
    }



    suspend fun fetchVendors(onResult: (Boolean) -> Unit) {
        maintenanceReminderRepository.fetchAllVendors {
            if (it.value != null) {
                // The vendors are copied into a mutable list so addVendor can append to it later.
                vendors = it.value?.toMutableList()
                onResult.invoke(true)
            } else onResult.invoke(false)
        }
    }

    fun getServiceTasks() = serviceTasks

    fun getVendors() = vendors

    /**
     * Nothing is fetched here; the reminder is read from the base class store by id.
     */
    override fun getAndFetch(uniqueId: String): ServiceReminder? {
        return getReminderById(uniqueId)
    }

    fun getReminderById(id: String): ServiceReminder? {
       return  getDataObject(id)
    }

    suspend fun getServiceTaskTitle(serviceTaskId: Int?): String? {
        return withContext(Dispatchers.Default) {
            var title: String? = null
            serviceTasks?.let {
                // The loop does not stop at a match, so if two tasks share an id the last title
                // wins, and no match gives null.
                for (task in it) {
                    if (serviceTaskId == task.id) {
                        title = task.title
                    }
                }
            }
            title
        }
    }

    suspend fun getVendorName(vendorId: Long?): String? {
        return withContext(Dispatchers.Default) {
            var vendorName: String? = null
            vendors?.let {
                for (vendor in it) {
                    // Same last-match rule as getServiceTaskTitle, with the search run on the
                    // Default dispatcher.
                    if (vendorId == vendor.id) {
                        vendorName = vendor.name
                    }
                }
            }
            vendorName
        }
    }

    /**
     * Passing null clears the cache, so title lookups return null until tasks are fetched again.
     */
    fun setServiceTasks(serviceTasks: List<ServiceTask>?) {
        this.serviceTasks = serviceTasks
    }

    fun setVendors(vendors: MutableList<VendorModel>?) {
        this.vendors = vendors
    }
}
