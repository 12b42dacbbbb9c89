/*
 * Shows service reminders as a paged list with one item_service_reminder row per reminder.
 * createViewHolder inflates the row binding and wraps it in a ReminderViewHolder. onBindViewHolder
 * hands the item at that position to bind, which fills the row. Every row draws its conditions
 * through one ReminderConditionBinder that the adapter shares. A tap on a row passes that row's
 * reminder to the listener given to the constructor.
 */
package com.ixlevio.maintenanceReminders.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.ItemServiceReminderBinding
import com.ixlevio.common.base.PaginatedAdapter
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.holder.BindingViewHolder
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.reminders.ui.ReminderConditionBinder

class ReminderListAdapter(
    private var reminderClickListener: (ServiceReminder) -> Unit,
) :
    PaginatedAdapter<ServiceReminder>() {

    private val conditionsBinder = ReminderConditionBinder()

    /**
     * Every position returns the same layout, so all rows are alike.
     */
    override fun getResourceId(position: Int): Int {
        return R.layout.item_service_reminder
    }

    override fun createViewHolder(
        resourceId: Int,
        viewType: View,
        parent: ViewGroup
    ): BindingViewHolder<ServiceReminder> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemServiceReminderBinding.inflate(inflater, parent, false)
        return ReminderViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: BindingViewHolder<ServiceReminder>,
        position: Int
    ) {
        holder.bind(getItem(position))
    }

    inner class ReminderViewHolder(
        private val binding: ItemServiceReminderBinding,
    ) : BindingViewHolder<ServiceReminder>(binding.root) {

        override fun setUp() = Unit

        override fun bind(item: ServiceReminder) {

            // These views are hidden on every bind, so the row shows only the task count and the
            // conditions.
            binding.reminderTitleText.hide()
            binding.vehicleNameText.hide()
            binding.optionMenuButton.hide()
            binding.taskText.text = getPhrasedString(R.string.str_colon)
                .format(getPhrasedString(R.string.service_tasks))

            binding.taskCountText.text = item.serviceTaskIds?.size.toString()
            conditionsBinder.bindReminder(binding.conditionsLayout, item)
            // The listener is set again on each bind, so a recycled row reports the reminder it
            // shows now.
            binding.root.setOnClickListener {
                reminderClickListener.invoke(item)
            }

        }

    }
}
