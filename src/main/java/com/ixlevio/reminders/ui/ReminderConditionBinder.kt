/*
 * Fills a reminder-conditions card from either a service reminder or a service schedule. It uses
 * three fixed condition rows (time, mileage, engine hours), and both entry methods hide all three
 * before showing and filling the ones the data calls for. bindReminder shows either each open
 * condition's due value, with overdue styling applied by bindOverdueStatus, or a completed
 * reminder's service date and odometer; it then sets the GPS-expired notice and the status label.
 * bindSchedule shows a recurring schedule as "every …" rows joined by "or" separators, or shows an
 * instance count for a non-recurring one. Vehicle state comes from the VehicleFragmentDataManager
 * singleton, and the binder keeps no state between calls.
 */
package com.ixlevio.reminders.ui

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixlevio.R
import com.ixlevio.binding.ConditionBinding2 as ReminderConditionItemBinding
import com.ixlevio.binding.ReminderConditionsBinding
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.lowerCaseLocale
import com.ixlevio.core.helper.secondsToMillis
import com.ixlevio.core.helper.show
import com.ixlevio.constants.DateFormats
import com.ixlevio.maintenanceReminders.models.ReminderConditionKindEnum
import com.ixlevio.maintenanceReminders.models.ReminderStatus
import com.ixlevio.maintenanceReminders.models.ServiceReminder
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

import java.util.Date

class ReminderConditionBinder {
    /**
     * Joins the amount and the unit label through the str_s_str format, so 12 with a unit that
     * getUnitLabel maps to "Days" becomes "12 Days". If either argument is null it returns an
     * empty string instead of null, so callers can assign the result to a TextView directly.
     */
    private fun formatConditionValue(context: Context, elapsedDiff: Long?, unit: Int?): String {
        return if (elapsedDiff != null && unit != null)
        // Date format: 12 Days
            String.format(
                context.getString(R.string.str_s_str), elapsedDiff,
                ReminderDisplayHelper.getUnitLabel(unit)
            )
        else ""
    }

    /**
     * A row counts as overdue only when the reminder's overdueCausedKind equals this row's kind
     * value. Only one row per reminder can get the red "+" styling, and every other row is reset
     * to black with the from_now message. A null conditionText leaves conditionTv's current text
     * untouched, which lets the time row keep the date it already set.
     */
    private fun bindOverdueStatus(
        overdueCausedKind: Int?,
        kind: ReminderConditionKindEnum,
        conditionBinding: ReminderConditionItemBinding,
        conditionText: String?
    ) {
        val byTimeKindEnum = kind.enumValue
        // Example: if overdueCausedKind equals BY_MILEAGE.enumValue, the mileage row shows "+12
        // Days" in the stopped color with over_set_limit, and the engine-hours row stays black
        // with from_now.
        if (overdueCausedKind != null && overdueCausedKind == byTimeKindEnum) {
            // Date format: +12 Days
            conditionText?.let {
                conditionBinding.conditionTv.text =
                    String.format(conditionBinding.root.context.getString(R.string.plus_s_str), it)
            }
            conditionBinding.conditionTv.setTextColor(
                ContextCompat.getColor(
                    conditionBinding.root.context,
                    R.color.stopped_color
                )
            )
            conditionBinding.conditionMessageTv.text = getPhrasedString(R.string.over_set_limit)
        } else {
            conditionText?.let {
                conditionBinding.conditionTv.text =
                    it
            }
            conditionBinding.conditionTv.setTextColor(
                ContextCompat.getColor(
                    conditionBinding.root.context,
                    R.color.listprimary_black
                )
            )
            conditionBinding.conditionMessageTv.text = getPhrasedString(R.string.from_now)
        }
    }

    /**
     * The color is looked up through the ReminderStatus parsed from the code, while the label is
     * looked up from the raw code.
     */
    private fun bindStatusText(statusText: TextView, statusCode: Int) {
        // set status text
        val status = ReminderStatus.fromStatus(statusCode)
        val statusColor = ReminderDisplayHelper.getStatusColor(status)
        statusText.setTextColor(statusColor)
        statusText.text = ReminderDisplayHelper.getStatusLabel(statusCode)
    }

    /**
     * The vehicle may be null when no vehicle matches the truck id; every GPS check then evaluates
     * to false, so no condition is filtered out and the GPS notice is hidden.
     */
    fun bindReminder(conditionLayoutBinding: ReminderConditionsBinding, reminder: ServiceReminder) {
        val reminderConditions = reminder.conditions
        val vehicle =
            VehicleFragmentDataManager.getInstance()
                .getVehicleByUniqueId(reminder.truckId.toString())

        // Initially keep instances text view gone
        conditionLayoutBinding.instancesText.hide()

        // Initially keep all condition items gone
        conditionLayoutBinding.timeCondition.root.hide()
        // Hiding every row first means a row from an earlier bind of the same binding stays hidden
        // unless this reminder has a condition of that kind.
        conditionLayoutBinding.mileageCondition.root.hide()
        conditionLayoutBinding.engineHoursCondition.root.hide()

        // A null status is not equal to COMPLETED.value, so it takes the open-conditions branch.
        if (reminder.status != ReminderStatus.COMPLETED.value) {
            reminderConditions?.forEach {
                // Date format: 12 Days
                val conditionText =
                    formatConditionValue(conditionLayoutBinding.root.context, it.elapsedDiff, it.unit)

                // Only time conditions are shown while the vehicle's GPS is expired
                if (it.kind == ReminderConditionKindEnum.BY_TIME.enumValue ||
                    !(vehicle?.isGpsInstalled == true && vehicle.isExpired)
                ) {
                    // A null vehicle lets every kind through the filter above. Kinds matching none
                    // of the three enum values fall through this when and add no row.
                    when (it.kind) {
                        ReminderConditionKindEnum.BY_TIME.enumValue -> {
                            conditionLayoutBinding.timeCondition.root.show()

                            // The size check counts every condition in the list, including any the
                            // GPS filter skipped, so a mileage condition hidden by the filter
                            // still counts toward the two.
                            conditionLayoutBinding.timeCondition.conditionNameTv.applyVisibility(
                                false,
                                reminderConditions.size < 2
                            )

                            // The value is taken as seconds and converted to millis for Date. If
                            // it is null, neither the date nor the overdue styling is set, and the
                            // row keeps whatever text and color it had. Passing null to
                            // bindOverdueStatus keeps the date, so an overdue time row shows the
                            // plain date in the stopped color, with no "+" prefix.
                            it.value?.toLong()
                                ?.let { value ->
                                    // Format date for display
                                    val conditionText = DateFormats.shortDateFormat().format(
                                        Date(value.secondsToMillis())
                                    )

                                    conditionLayoutBinding.timeCondition.conditionTv.text =
                                        conditionText

                                    bindOverdueStatus(
                                        reminder.overdueCausedKind,
                                        ReminderConditionKindEnum.BY_TIME,
                                        conditionLayoutBinding.timeCondition,
                                        null
                                    )
                                }

                            // Hidden after bindOverdueStatus has set the message, so on the time
                            // row only the date and its color remain.
                            conditionLayoutBinding.timeCondition.conditionMessageTv.hide()

                            // Rows bound from a reminder never show the "or" separator; only
                            // bindSchedule turns it on.
                            conditionLayoutBinding.timeCondition.orTv.hide()
                        }

                        ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                            conditionLayoutBinding.mileageCondition.root.show()

                            // In reminder rows the kind name goes in conditionNameTv, and
                            // conditionMessageTv holds the from_now or over_set_limit text.
                            conditionLayoutBinding.mileageCondition.conditionNameTv.text =
                                getPhrasedString(R.string.mileage)

                            bindOverdueStatus(
                                reminder.overdueCausedKind,
                                ReminderConditionKindEnum.BY_MILEAGE,
                                conditionLayoutBinding.mileageCondition,
                                conditionText
                            )

                            conditionLayoutBinding.mileageCondition.conditionNameTv.show()

                            conditionLayoutBinding.mileageCondition.orTv.hide()
                        }

                        ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                            conditionLayoutBinding.engineHoursCondition.root.show()

                            conditionLayoutBinding.engineHoursCondition.conditionNameTv.text =
                                getPhrasedString(R.string.engine_running)

                            bindOverdueStatus(
                                reminder.overdueCausedKind,
                                ReminderConditionKindEnum.BY_ENGINE_RUNNING,
                                conditionLayoutBinding.engineHoursCondition,
                                conditionText
                            )

                            conditionLayoutBinding.engineHoursCondition.orTv.hide()
                        }
                    }
                }
            }
        } else {
            // A completed reminder ignores its conditions and reads the service record instead. If
            // the record is null, every row stays hidden.
            reminder.serviceRecord?.let { serviceRecord ->
                serviceRecord.serviceDate?.toLong()?.let { date ->
                    // Format date for display
                    conditionLayoutBinding.timeCondition.conditionTv.text =
                        DateFormats.shortDateFormat().format(Date(date.secondsToMillis()))

                    conditionLayoutBinding.timeCondition.root.show()

                    conditionLayoutBinding.timeCondition.conditionNameTv.hide()

                    conditionLayoutBinding.timeCondition.conditionMessageTv.hide()

                    conditionLayoutBinding.timeCondition.conditionTv.setTextColor(
                        ContextCompat.getColor(conditionLayoutBinding.root.context, R.color.listprimary_black)
                    )
                }

                // The numeric conversion only decides whether a reading is present. The text uses
                // the raw odometerReading and odometerUnit, so a reading of 12 with unit "Km"
                // shows as "12 Km".
                serviceRecord.odometerReading?.toLong()?.let {
                    // Format: 12 Km
                    val conditionText = String.format(
                        conditionLayoutBinding.root.context.getString(R.string.str_s_str),
                        serviceRecord.odometerReading,
                        serviceRecord.odometerUnit,
                    )

                    conditionLayoutBinding.mileageCondition.root.show()

                    conditionLayoutBinding.mileageCondition.conditionNameTv.hide()

                    conditionLayoutBinding.mileageCondition.conditionTv.text =
                        conditionText

                    conditionLayoutBinding.mileageCondition.conditionMessageTv.text =
                        getPhrasedString(R.string.odometer_reading)

                    conditionLayoutBinding.mileageCondition.conditionTv.setTextColor(
                        ContextCompat.getColor(conditionLayoutBinding.root.context, R.color.listprimary_black)
                    )
                }

                // These two separators are reset here, inside the service-record block, so a
                // completed reminder with no record leaves them as they were.
                conditionLayoutBinding.timeCondition.orTv.hide()

                conditionLayoutBinding.mileageCondition.orTv.hide()
            }
        }

        // show/hide gps
        conditionLayoutBinding.gpsExpiredText.applyVisibility(
            vehicle?.isGpsInstalled == true && vehicle.isExpired
        )

        // set status
        val statusText = conditionLayoutBinding.reminderStatusText
        val statusCode = reminder.status
        // If either the status or the view is null, the view keeps its previous visibility,
        // because this method never hides it. bindSchedule is the one that hides it.
        if (statusCode != null && statusText != null) {
            statusText.show()
            bindStatusText(statusText, statusCode)
        }
    }

    /**
     * Hides the status text first because schedules carry no status. The GPS notice is set the
     * same way as for reminders, but here it filters no rows.
     */
    fun bindSchedule(conditionLayoutBinding: ReminderConditionsBinding, schedule: ServiceSchedule) {
        // Initially keep status text gone
        conditionLayoutBinding.reminderStatusText.hide()

        val vehicle =
            VehicleFragmentDataManager.getInstance()
                .getVehicleByUniqueId(schedule.truckId.toString())

        // show/hide gps
        conditionLayoutBinding.gpsExpiredText.applyVisibility(
            vehicle?.isGpsInstalled == true && vehicle.isExpired
        )

        // Initially keep all condition items gone
        conditionLayoutBinding.timeCondition.root.hide()
        conditionLayoutBinding.mileageCondition.root.hide()
        conditionLayoutBinding.engineHoursCondition.root.hide()

        // A null or false recurring flag both take the instance-count branch.
        if (schedule.recurring == true) {
            conditionLayoutBinding.conditionsLayout.show()

            // Initially keep instances text gone
            conditionLayoutBinding.instancesText.hide()

            // Returning here leaves conditionsLayout shown with all rows hidden. The check also
            // stops first() below from throwing on an empty list. A null list is not caught here,
            // but the safe calls below then skip the loop.
            if (schedule.conditions?.isEmpty() == true)
                return

            // Only the values of the first schedule condition become rows; any later conditions
            // are not read here.
            schedule.conditions?.first()?.values?.forEach {
                val conditionText = formatConditionValue(
                    conditionLayoutBinding.root.context,
                    it.value,
                    it.unit
                )

                // Each branch sets the separators of rows that may already be visible, so the
                // final state does not depend on the order of the values. The time row never shows
                // "or". The mileage row shows it when time is shown, and the engine row shows it
                // when time or mileage is shown. Example: values in the order mileage then time
                // leave mileage's "or" hidden at first, and the time branch then turns it on.
                when (it.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        conditionLayoutBinding.timeCondition.root.show()

                        conditionLayoutBinding.timeCondition.conditionMessageTv.hide()

                        conditionLayoutBinding.timeCondition.conditionNameTv.text =
                            getPhrasedString(R.string.every)

                        conditionLayoutBinding.timeCondition.conditionTv.text =
                            conditionText

                        // Set "or" infix visibility
                        conditionLayoutBinding.timeCondition.orTv.hide()

                        // Set "or" infix visibility
                        conditionLayoutBinding.mileageCondition.orTv.applyVisibility(
                            conditionLayoutBinding.mileageCondition.root.visibility == View.VISIBLE
                        )

                        conditionLayoutBinding.engineHoursCondition.orTv.applyVisibility(
                            conditionLayoutBinding.engineHoursCondition.root.visibility == View.VISIBLE
                        )
                    }

                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        conditionLayoutBinding.mileageCondition.root.show()

                        // Set "or" infix visibility
                        conditionLayoutBinding.mileageCondition.orTv.applyVisibility(
                            conditionLayoutBinding.timeCondition.root.visibility == View.VISIBLE
                        )

                        // Lowercases whatever text the separator currently holds, so running it
                        // again on an already lowercased text leaves it unchanged.
                        with(conditionLayoutBinding.mileageCondition.orTv) {
                            text = text.toString().lowerCaseLocale()
                        }

                        // Schedule rows reverse the reminder layout: "every" goes in the name view
                        // and the kind label goes in the message view, except on the time row,
                        // where the message is hidden.
                        conditionLayoutBinding.mileageCondition.conditionMessageTv.text =
                            getPhrasedString(R.string.mileage)

                        conditionLayoutBinding.mileageCondition.conditionNameTv.text =
                            getPhrasedString(R.string.every)

                        conditionLayoutBinding.mileageCondition.conditionTv.text =
                            conditionText

                        // Set "or" infix visibility
                        conditionLayoutBinding.engineHoursCondition.orTv.applyVisibility(
                            conditionLayoutBinding.engineHoursCondition.root.visibility == View.VISIBLE
                        )
                    }

                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        conditionLayoutBinding.engineHoursCondition.root.show()

                        // Set "or" infix visibility
                        val isTimeConditionVisibility =
                            conditionLayoutBinding.timeCondition.root.visibility == View.VISIBLE
                        val isMileageConditionVisibility =
                            conditionLayoutBinding.mileageCondition.root.visibility == View.VISIBLE
                        conditionLayoutBinding.engineHoursCondition.orTv.applyVisibility(
                            isTimeConditionVisibility || isMileageConditionVisibility
                        )

                        with(conditionLayoutBinding.engineHoursCondition.orTv) {
                            text = text.toString().lowerCaseLocale()
                        }

                        conditionLayoutBinding.engineHoursCondition.conditionMessageTv.text =
                            getPhrasedString(R.string.engine_running)

                        conditionLayoutBinding.engineHoursCondition.conditionNameTv.text =
                            getPhrasedString(R.string.every)

                        conditionLayoutBinding.engineHoursCondition.conditionTv.text =
                            conditionText
                    }
                }
            }
        } else {
            // The count is the number of conditions on the schedule, not the number of values
            // inside the first condition.
            conditionLayoutBinding.conditionsLayout.hide()
            conditionLayoutBinding.instancesText.show()

            conditionLayoutBinding.instancesText.text = String.format(
                getPhrasedString(R.string.no_of_instances),
                schedule.conditions?.size
            )
        }
    }
}
