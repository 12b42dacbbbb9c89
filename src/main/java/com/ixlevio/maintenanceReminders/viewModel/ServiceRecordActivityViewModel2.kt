/*
 * Holds one service schedule under edit and sends it through MaintenanceRepository. saveSchedule
 * updates the schedule when it has an id and adds it otherwise, each time sending a copy with
 * value-less conditions and emptied groups removed. fetchSchedule and getScheduleLiveData read
 * schedules back, while setServiceSchedule replaces the one held here. Loader, submit-button and
 * vehicle state are exposed as LiveData, and getDistanceUnit reads the stored distance unit to
 * pick km or miles.
 */
package com.ixlevio.maintenanceReminders.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.core.Result
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.maintenance.repository.MaintenanceRepository
import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum
import com.ixlevio.maintenanceReminders.models.ScheduleCondition
import com.ixlevio.maintenanceReminders.models.ScheduleConditionsGroup
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import javax.inject.Inject

class ServiceRecordActivityViewModel2 : ViewModel() {

    @Inject
    lateinit var maintenanceReminderRepository: MaintenanceRepository

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    /**
     * Only stored and returned by this class.
     */
    private var pendingRefresh = false

    private val showLoaderLiveData = MutableLiveData<Boolean>()
    /**
     * Starts as an empty schedule so saving works before setServiceSchedule; setting it to null
     * makes saveSchedule and getScheduleLiveData return null.
     */
    private var serviceSchedule: ServiceSchedule? = ServiceSchedule()
    private val submitEnabledLiveData = MutableLiveData(true)
    private val vehicleLiveData = MutableLiveData<Vehicle>()

    init {
        AppComponentHolder.getInstance().getAppInjector().injectServiceRecordActivityViewModel(this)
    }


    fun getShowLoaderLiveData(): MutableLiveData<Boolean> {
        return showLoaderLiveData
    }

    // Copies the schedule, keeping only conditions with a value and groups that are left non-empty
    private fun copyScheduleWithValidConditions(): ServiceSchedule {
        val schedule = ServiceSchedule()
        val conditionsGroupList = ArrayList<ScheduleConditionsGroup>()
        // The source label lets this@source reach the original while the inner apply's this is the
        // copy.
        serviceSchedule?.apply source@{
            schedule.apply {
                title = this@source.title
                recurring = this@source.recurring
                taskIds = this@source.taskIds
                truckId = this@source.truckId
                // startDate is copied only when recurring is exactly true; false or null leaves
                // the new schedule's default.
                if (recurring == true) {
                    startDate = this@source.startDate
                }
                notifications = this@source.notifications
                this@source.conditions?.forEach {
                    // Each group keeps its status and group but gets a fresh list.
                    val conditionsGroup =
                        ScheduleConditionsGroup(
                            it.status,
                            it.group,
                            ArrayList<ScheduleCondition>()
                        )
                    // Drops conditions whose value is null; e.g. values 5 and null keep only 5.
                    it.values?.forEach { condition ->
                        if (condition.value != null) conditionsGroup.values?.add(condition)
                    }
                    // A group left with no conditions is dropped entirely.
                    if (conditionsGroup.values?.isNotEmpty() == true)
                        conditionsGroupList.add(conditionsGroup)
                }
                // Set even when the source has no conditions, giving an empty list rather than
                // null.
                conditions = conditionsGroupList
                id = this@source.id
            }

        }
        return schedule
    }

    fun saveSchedule(): LiveData<Result<ServiceSchedule>>? {
        // Turned on with setValue (main thread) and not turned off in this class, even when
        // serviceSchedule is null and null is returned.
        showLoaderLiveData.value = true
        return serviceSchedule?.let {
            var liveData =
                it.id?.let { uniqueId ->
                    maintenanceReminderRepository.updateServiceSchedule(uniqueId, copyScheduleWithValidConditions())
                }
            // With no id the let above yields null, so the schedule is added as new instead of
            // updated.
            if (liveData == null)
                liveData = maintenanceReminderRepository.addServiceSchedule(copyScheduleWithValidConditions())
            liveData
        }
    }

    fun fetchSchedule(scheduleID: Int): MutableLiveData<Result<ServiceSchedule>> {
        // The repository's LiveData is returned as is for the caller to observe.
        showLoaderLiveData.value = true
        val liveData =
            maintenanceReminderRepository.getServiceSchedule(scheduleID)
        return liveData
    }

    fun setServiceSchedule(it: ServiceSchedule?) {
        serviceSchedule = it
    }

    fun getServiceSchedule(): ServiceSchedule? {
        return serviceSchedule
    }

    fun getVehicleLiveData(): MutableLiveData<Vehicle> {
        return vehicleLiveData
    }

    fun getSubmitEnabledLiveData(): MutableLiveData<Boolean> {
        return submitEnabledLiveData
    }

    fun isPendingRefresh() = pendingRefresh

    fun setPendingRefresh(refresh: Boolean) {
        pendingRefresh = refresh
    }

    fun getScheduleLiveData(): MutableLiveData<Result<ServiceSchedule>>? {
        // Null when there is no schedule or it has no id; uses fetchServiceSchedule, not the
        // getServiceSchedule call behind fetchSchedule.
        return serviceSchedule?.let {
            val liveData =
                it.id?.let { uniqueId ->
                    maintenanceReminderRepository.fetchServiceSchedule(uniqueId)
                }
            liveData
        }
    }

    fun getDistanceUnit(): ReminderConditionUnitEnum {
        val preferences = sharedPref.get()
        // The stored value is JSON-encoded, so it is parsed with the store's gson before
        // comparing.
        val unitString = preferences.readString("distance_unit", "")

        // Safely parse the JSON string
        val unit: String? = try {
            preferences.gson.fromJson(unitString, String::class.java)
        } catch (e: Exception) {
            null
        }

        val kmStringPhrase = getPhrasedString(R.string.km_string)

        // Compared case-insensitively with the getPhrasedString km phrase; anything else,
        // including null from a failed parse, gives MILES.
        return if (unit.equals(kmStringPhrase, ignoreCase = true)) {
            ReminderConditionUnitEnum.KM
        } else {
            ReminderConditionUnitEnum.MILES
        }
    }



}
