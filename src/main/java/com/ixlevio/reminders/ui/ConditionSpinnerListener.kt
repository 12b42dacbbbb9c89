/*
 * Re-validates a schedule condition row as a time-based condition whenever its spinner selection
 * changes, but only while the row's root view is enabled; clearing the selection does nothing.
 */
package com.ixlevio.reminders.ui

import android.view.View
import android.widget.AdapterView
import com.ixlevio.binding.ConditionBinding
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum

class ConditionSpinnerListener internal constructor(
    private val binding: ConditionBinding,
    private val form: ScheduleConditionsForm
) :
    AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (binding.root.isEnabled) {
            form.validateConditionInput(binding, ReminderConditionKindEnum.BY_TIME)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
