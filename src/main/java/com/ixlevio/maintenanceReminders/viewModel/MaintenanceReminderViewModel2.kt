/*
 * Combines one service schedule header with a paginated list of reminders for display.
 * concatAdapter places the header adapter before reminderAdapter. The base PaginatedViewModel
 * drives onFetchRange, which asks the injected repository for a range of reminders and announces
 * each non-null result as a MaintenanceReminderEvent on the EventBus. Adapter callbacks surface as
 * LiveData: reminders through reminderLiveData and header states through listLoadedFlag and
 * noRemindersFlag.
 */
package com.ixlevio.maintenanceReminders.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ConcatAdapter
import com.ixlevio.common.base.PaginatedAdapter
import com.ixlevio.common.base.PaginatedResponseModel
import com.ixlevio.common.base.PaginatedViewModel
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.maintenance.repository.MaintenanceRepository
import com.ixlevio.maintenanceReminders.ui.ReminderListAdapter
import com.ixlevio.maintenanceReminders.ui.ScheduleDetailHeaderAdapter
import com.ixlevio.maintenanceReminders.models.MaintenanceReminderEvent
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class MaintenanceReminderViewModel2 : PaginatedViewModel<ServiceReminder>() {


    /**
     * Sent as the vehicle argument of every reminder fetch; setVehicleFilter changes it for later
     * fetches only and does not start one.
     */
    private var vehicleFilter: Int? = null

    val reminderLiveData : MutableLiveData<ServiceReminder> = MutableLiveData()

    /**
     * Lazy, so it is built on first use, after all property initializers and the injecting init
     * block have run. Both callbacks use postValue, so they can be invoked off the main thread.
     */
    private val scheduleAdapter: ScheduleDetailHeaderAdapter by lazy {
        ScheduleDetailHeaderAdapter({
            listLoadedFlag.postValue(true)
        }, {
            noRemindersFlag.postValue(true)
        })
    }

    val listLoadedFlag = MutableLiveData<Boolean>()
    val listEmptyFlag = MutableLiveData<Boolean>()
    val noRemindersFlag = MutableLiveData<Boolean>()

    val reminderAdapter: ReminderListAdapter by lazy { ReminderListAdapter {
        reminderLiveData.postValue(it)
    } }

    val concatAdapter : ConcatAdapter by lazy {
        ConcatAdapter(scheduleAdapter, reminderAdapter)
    }

    /**
     * Filled by the inject call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceRepository


    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun getScheduleListForVehicle(vehicleId: Int) =
            maintenanceReminderRepository.getServiceSchedule(vehicleId)

    fun getScheduleLiveData(scheduleId: Int) =
            maintenanceReminderRepository.fetchServiceSchedule(scheduleId)


    fun setVehicleFilter(filter: Int?) {
        vehicleFilter = filter
    }

    /**
     * Only the vehicle filter narrows the request; the other five filter arguments are null. A
     * null list skips both setPage and the event. Otherwise, the reminders reach observers only
     * through the posted event, which carries isFirstCall alongside the list.
     */
    override fun onFetchRange(rangeStart: Int, rangeEnd: Int, isFirstCall: Boolean) {
        maintenanceReminderRepository.fetchReminders(
                rangeStart,
                rangeEnd,
            vehicleFilter,
                null,
                null,
                null,
                null,
                null
        ) { reminderList ->
            reminderList?.let {
                setPage(it.size)
                EventBus.getDefault().post(
                    MaintenanceReminderEvent(
                        "reminder_list_received",
                        PaginatedResponseModel(isFirstCall, it),
                        MaintenanceReminderEvent.ReminderSource.SCHEDULE_DETAILS
                    )
                )

            }
        }
    }

    /**
     * The base class receives only the reminder list, not the header adapter that concatAdapter
     * adds.
     */
    override fun getAdapter(): PaginatedAdapter<ServiceReminder> {
        return reminderAdapter
    }

    /**
     * The schedule must be assigned before notifyDataSetChanged, so that the header rebinds with
     * the new value.
     */
    fun updateSchedule(schedule: ServiceSchedule) {
        scheduleAdapter.schedule = schedule
        scheduleAdapter.notifyDataSetChanged()
    }




    override fun hasNextPage(): Boolean {
        return getPage() < getPageSize()
    }




    /**
     * Fixed at 50; hasNextPage compares getPage() against this value.
     */
    override fun getPageSize(): Int {
        return 50
    }
}
