/*
 * Shows one header row for a service schedule: the vehicle number, whether the schedule recurs,
 * its conditions, a renew and edit area, and chips for its tasks. The schedule field must be set
 * before binding. While it is null, onBindViewHolder leaves the row as it is, yet getItemCount
 * still reports one row. bind looks up the vehicle by the schedule's truck id and then calls
 * addChipsInLayout. That method reads the same schedule field, so the chips follow whichever
 * schedule is set when its coroutine runs.
 */
package com.ixlevio.maintenanceReminders.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.adapter.BaseListAdapter
import com.ixlevio.binding.ServiceScheduleHeaderBinding
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.maintenance.repository.MaintenanceReminderDataManager
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.reminders.ui.ChipGroupController
import com.ixlevio.reminders.ui.ReminderConditionBinder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ScheduleDetailHeaderAdapter(
    val renewSubscriptionListener: (Boolean) -> Unit,
    val editScheduleListener: (Boolean) -> Unit,
) : BaseListAdapter<ScheduleDetailHeaderAdapter.ScheduleDetailViewHolder, ServiceSchedule>() {

    /**
     * This is the only data source for the header, and both onBindViewHolder and addChipsInLayout
     * read it.
     */
    var schedule: ServiceSchedule? = null
    val conditionsBinder = ReminderConditionBinder()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ScheduleDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ServiceScheduleHeaderBinding.inflate(inflater, parent, false)
        return ScheduleDetailViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ScheduleDetailViewHolder,
        position: Int
    ) {
        schedule?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        // The header always has exactly one row, whether or not a schedule is set.
        return 1
    }

    // Looks up the title of each task of the schedule and shows the found ones as chips.
    fun addChipsInLayout(
        chipGroupLoader: ChipGroupController,
    ) {
        // The coroutine runs on the main thread. Task ids with no title are dropped, so three ids
        // with one unknown title give two chips.
        CoroutineScope(Dispatchers.Main).launch {
            val taskList = arrayListOf<String>()
            // If the schedule or its task ids are null, the list stays empty and setChips receives
            // an empty list.
            schedule?.taskIds?.forEach {
                MaintenanceReminderDataManager.getInstance()
                    .getServiceTaskTitle(it)?.let { it1 ->
                        taskList.add(
                            it1
                        )
                    }
            }
            chipGroupLoader.setChips(taskList)
        }
    }

    inner class ScheduleDetailViewHolder(
        private val binding: ServiceScheduleHeaderBinding,
    ) : BindingViewHolder<ServiceSchedule>(binding.root) {

        override fun setUp() = Unit

        override fun bind(item: ServiceSchedule) {
            val vehicle = VehicleFragmentDataManager.getInstance().getVehicleByUniqueId(item.truckId.toString())
            binding.vehicleNumberTv.text = vehicle?.vehicleNumber
            // Any value other than true falls through to the custom time label.
            binding.scheduleTypeTv.text = when (item.recurring) {
                true -> getPhrasedString(R.string.recurring)
                else -> getPhrasedString(R.string.custom_time)
            }
            // The renew area shows only when the vehicle is found, has GPS installed and is
            // expired.
            binding.renewLayout.renewSubscriptionContainer.applyVisibility((vehicle != null && vehicle.isGpsInstalled && vehicle.isExpired))
            // The renew button also depends on the feature flag, so the area can appear with only
            // the edit button working.
            binding.renewLayout.renewSubscription.applyVisibility(FeatureGatingManager.getInstance().isFeatureEnabled("general_vehicle_renewal"))
            binding.renewLayout.renewSubscription.setOnClickListener {
                renewSubscriptionListener(true)
            }
            binding.renewLayout.editSchedule.setOnClickListener {
                editScheduleListener(true)
            }

            conditionsBinder.bindSchedule(binding.conditionsLayout, item)
            // A new controller is made for this row's chip group on every bind. initialize runs
            // before chips are added.
            val chipGroupLoader = ChipGroupController(binding.tasksChipGroupLayout)
            chipGroupLoader.initialize()
            addChipsInLayout(chipGroupLoader)
        }
    }
}
