/*
 * Shows a paged list of service schedules, filling each row with title, vehicle number, a
 * recurring or custom-time label and condition views, and reports row taps to
 * scheduleClickListener. ScheduleViewHolder wires its click listener once when it is created, and
 * onBindViewHolder only refreshes the row's data.
 */
package com.ixlevio.maintenanceReminders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.ServiceScheduleItemBinding
import com.ixlevio.common.base.PaginatedAdapter
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.reminders.ui.ReminderConditionBinder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

class ServiceScheduleAdapter(
    private var scheduleClickListener: (schedule: ServiceSchedule) -> Unit
) : PaginatedAdapter<ServiceSchedule>() {
    val conditionsBinder = ReminderConditionBinder()
    inner class ScheduleViewHolder(private val binding: ServiceScheduleItemBinding) :
        BindingViewHolder<ServiceSchedule>(binding.root) {
        init {
            // This is set once per holder rather than on each bind. The item is read from
            // bindingAdapterPosition at tap time, so it follows whatever the row currently shows.
            binding.root.setOnClickListener {
                scheduleClickListener(getItem(bindingAdapterPosition))
            }
        }

        override fun bind(t: ServiceSchedule) {
            binding.scheduleTitleTv.text = t.title
            // If no vehicle matches the truck id, the vehicle name text is set to null.
            val truck =
                VehicleFragmentDataManager.getInstance().getVehicleByUniqueId(
                    t.truckId.toString()
                )
            binding.vehicleNameTv.text = truck?.vehicleNumber
            // Only recurring == true gives the recurring label; false and null both show custom
            // time.
            binding.scheduleTypeTv.text =
                if (t.recurring == true) getPhrasedString(R.string.recurring) else
                    getPhrasedString(R.string.custom_time)

            conditionsBinder.bindSchedule(binding.layoutConditions, t)
        }

        override fun setUp() {
        }

    }

    override fun createViewHolder(
        position: Int,
        viewType: View,
        parent: ViewGroup
    ): BindingViewHolder<ServiceSchedule> {
        return ScheduleViewHolder(
            ServiceScheduleItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * The cast holds because createViewHolder only ever returns ScheduleViewHolder instances.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<ServiceSchedule>, position: Int) {
        (holder as ScheduleViewHolder).bind(getItem(position))
    }

    override fun getResourceId(position: Int): Int = R.layout.item_service_schedule_list
}
