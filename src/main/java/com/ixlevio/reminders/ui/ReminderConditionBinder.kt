package com.ixlevio.reminders.ui

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ixlevio.R
import com.ixlevio.binding.ConditionBinding2 as ReminderConditionItemBinding
import com.ixlevio.binding.ReminderConditionsBinding
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.changeVisibility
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
    private fun formatConditionValue(context: Context, elapsedDiff: Long?, unit: Int?): String {
        return if (elapsedDiff != null && unit != null)
        // Date format: 12 Days
            String.format(
                context.getString(R.string.str_s_str), elapsedDiff,
                ReminderDisplayHelper.getUnitLabel(unit)
            )
        else ""
    }

    private fun bindOverdueStatus(
        overdueCausedKind: Int?,
        kind: ReminderConditionKindEnum,
        conditionBinding: ReminderConditionItemBinding,
        conditionText: String?
    ) {
        val byTimeKindEnum = kind.enumValue
        if (overdueCausedKind != null && overdueCausedKind == byTimeKindEnum) {
            // Date format: +12 Days
            conditionText?.let {
                conditionBinding.conditionText.text =
                    String.format(conditionBinding.root.context.getString(R.string.plus_s_str), it)
            }
            conditionBinding.conditionText.setTextColor(
                ContextCompat.getColor(
                    conditionBinding.root.context,
                    R.color.stopped_color
                )
            )
            conditionBinding.conditionMessageTv.text = getPhrasedString(R.string.over_set_limit)
        } else {
            conditionText?.let {
                conditionBinding.conditionText.text =
                    it
            }
            conditionBinding.conditionText.setTextColor(
                ContextCompat.getColor(
                    conditionBinding.root.context,
                    R.color.listprimary_black
                )
            )
            conditionBinding.conditionMessageTv.text = getPhrasedString(R.string.from_now)
        }
    }

    private fun bindStatusText(statusText: TextView, statusCode: Int) {
        // set status text
        val status = ReminderStatus.fromStatus(statusCode)
        val statusColor = ReminderDisplayHelper.getStatusColor(status)
        statusText.setTextColor(statusColor)
        statusText.text = ReminderDisplayHelper.getStatusLabel(statusCode)
    }

    fun bindReminder(conditionLayoutBinding: ReminderConditionsBinding, reminder: ServiceReminder) {
        val reminderConditions = reminder.conditions
        val vehicle =
            VehicleFragmentDataManager.getInstance()
                .getVehicleByUniqueId(reminder.truckId.toString())

        // Initially keep instances text view gone
        conditionLayoutBinding.instancesTv.hide()

        // Initially keep all condition items gone
        conditionLayoutBinding.reminderConditionByTime.root.hide()
        conditionLayoutBinding.reminderConditionByMileage.root.hide()
        conditionLayoutBinding.reminderConditionByEngineHours.root.hide()

        if (reminder.status != ReminderStatus.COMPLETED.value) {
            reminderConditions?.forEach {
                // Date format: 12 Days
                val conditionText =
                    formatConditionValue(conditionLayoutBinding.root.context, it.elapsedDiff, it.unit)

                // Only time conditions are shown while the vehicle's GPS is expired
                if (it.kind == ReminderConditionKindEnum.BY_TIME.enumValue ||
                    !(vehicle?.isGpsInstalled == true && vehicle.isExpired)
                ) {
                    when (it.kind) {
                        ReminderConditionKindEnum.BY_TIME.enumValue -> {
                            conditionLayoutBinding.reminderConditionByTime.root.show()

                            conditionLayoutBinding.reminderConditionByTime.conditionNameTv.changeVisibility(
                                false,
                                reminderConditions.size < 2
                            )

                            it.value?.toLong()
                                ?.let { value ->
                                    // Format date for display
                                    val conditionText = DateFormats.shortDateFormat.format(
                                        Date(value.secondsToMillis())
                                    )

                                    conditionLayoutBinding.reminderConditionByTime.conditionText.text =
                                        conditionText

                                    bindOverdueStatus(
                                        reminder.overdueCausedKind,
                                        ReminderConditionKindEnum.BY_TIME,
                                        conditionLayoutBinding.reminderConditionByTime,
                                        null
                                    )
                                }

                            conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.hide()

                            conditionLayoutBinding.reminderConditionByTime.orTv.hide()
                        }

                        ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                            conditionLayoutBinding.reminderConditionByMileage.root.show()

                            conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.text =
                                getPhrasedString(R.string.mileage)

                            bindOverdueStatus(
                                reminder.overdueCausedKind,
                                ReminderConditionKindEnum.BY_MILEAGE,
                                conditionLayoutBinding.reminderConditionByMileage,
                                conditionText
                            )

                            conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.show()

                            conditionLayoutBinding.reminderConditionByMileage.orTv.hide()
                        }

                        ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                            conditionLayoutBinding.reminderConditionByEngineHours.root.show()

                            conditionLayoutBinding.reminderConditionByEngineHours.conditionNameTv.text =
                                getPhrasedString(R.string.engine_running)

                            bindOverdueStatus(
                                reminder.overdueCausedKind,
                                ReminderConditionKindEnum.BY_ENGINE_RUNNING,
                                conditionLayoutBinding.reminderConditionByEngineHours,
                                conditionText
                            )

                            conditionLayoutBinding.reminderConditionByEngineHours.orTv.hide()
                        }
                    }
                }
            }
        } else {
            reminder.serviceRecord?.let { serviceRecord ->
                serviceRecord.serviceDate?.toLong()?.let { date ->
                    // Format date for display
                    conditionLayoutBinding.reminderConditionByTime.conditionText.text =
                        DateFormats.shortDateFormat.format(Date(date.secondsToMillis()))

                    conditionLayoutBinding.reminderConditionByTime.root.show()

                    conditionLayoutBinding.reminderConditionByTime.conditionNameTv.hide()

                    conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.hide()

                    conditionLayoutBinding.reminderConditionByTime.conditionText.setTextColor(
                        ContextCompat.getColor(conditionLayoutBinding.root.context, R.color.listprimary_black)
                    )
                }

                serviceRecord.odometerReading?.toLong()?.let {
                    // Format: 12 Km
                    val conditionText = String.format(
                        conditionLayoutBinding.root.context.getString(R.string.str_s_str),
                        serviceRecord.odometerReading,
                        serviceRecord.odometerUnit,
                    )

                    conditionLayoutBinding.reminderConditionByMileage.root.show()

                    conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.hide()

                    conditionLayoutBinding.reminderConditionByMileage.conditionText.text =
                        conditionText

                    conditionLayoutBinding.reminderConditionByMileage.conditionMessageTv.text =
                        getPhrasedString(R.string.odometer_reading)

                    conditionLayoutBinding.reminderConditionByMileage.conditionText.setTextColor(
                        ContextCompat.getColor(conditionLayoutBinding.root.context, R.color.listprimary_black)
                    )
                }

                conditionLayoutBinding.reminderConditionByTime.orTv.hide()

                conditionLayoutBinding.reminderConditionByMileage.orTv.hide()
            }
        }

        // show/hide gps
        conditionLayoutBinding.gpsExpiredTv.applyVisibility(
            vehicle?.isGpsInstalled == true && vehicle.isExpired
        )

        // set status
        val statusText = conditionLayoutBinding.reminderStatusTv
        val statusCode = reminder.status
        if (statusCode != null && statusText != null) {
            statusText.show()
            bindStatusText(statusText, statusCode)
        }
    }

    fun bindSchedule(conditionLayoutBinding: ReminderConditionsBinding, schedule: ServiceSchedule) {
        // Initially keep status text gone
        conditionLayoutBinding.reminderStatusTv.hide()

        val vehicle =
            VehicleFragmentDataManager.getInstance()
                .getVehicleByUniqueId(schedule.truckId.toString())

        // show/hide gps
        conditionLayoutBinding.gpsExpiredTv.applyVisibility(
            vehicle?.isGpsInstalled == true && vehicle.isExpired
        )

        // Initially keep all condition items gone
        conditionLayoutBinding.reminderConditionByTime.root.hide()
        conditionLayoutBinding.reminderConditionByMileage.root.hide()
        conditionLayoutBinding.reminderConditionByEngineHours.root.hide()

        if (schedule.recurring == true) {
            conditionLayoutBinding.conditionsLl.show()

            // Initially keep instances text gone
            conditionLayoutBinding.instancesTv.hide()

            if (schedule.conditions?.isEmpty() == true)
                return

            schedule.conditions?.first()?.values?.forEach {
                val conditionText = formatConditionValue(
                    conditionLayoutBinding.root.context,
                    it.value,
                    it.unit
                )

                when (it.kind) {
                    ReminderConditionKindEnum.BY_TIME.enumValue -> {
                        conditionLayoutBinding.reminderConditionByTime.root.show()

                        conditionLayoutBinding.reminderConditionByTime.conditionMessageTv.hide()

                        conditionLayoutBinding.reminderConditionByTime.conditionNameTv.text =
                            getPhrasedString(R.string.every)

                        conditionLayoutBinding.reminderConditionByTime.conditionText.text =
                            conditionText

                        // Set "or" infix visibility
                        conditionLayoutBinding.reminderConditionByTime.orTv.hide()

                        // Set "or" infix visibility
                        conditionLayoutBinding.reminderConditionByMileage.orTv.applyVisibility(
                            conditionLayoutBinding.reminderConditionByMileage.root.visibility == View.VISIBLE
                        )

                        conditionLayoutBinding.reminderConditionByEngineHours.orTv.applyVisibility(
                            conditionLayoutBinding.reminderConditionByEngineHours.root.visibility == View.VISIBLE
                        )
                    }

                    ReminderConditionKindEnum.BY_MILEAGE.enumValue -> {
                        conditionLayoutBinding.reminderConditionByMileage.root.show()

                        // Set "or" infix visibility
                        conditionLayoutBinding.reminderConditionByMileage.orTv.applyVisibility(
                            conditionLayoutBinding.reminderConditionByTime.root.visibility == View.VISIBLE
                        )

                        with(conditionLayoutBinding.reminderConditionByMileage.orTv) {
                            text = text.toString().lowerCaseLocale()
                        }

                        conditionLayoutBinding.reminderConditionByMileage.conditionMessageTv.text =
                            getPhrasedString(R.string.mileage)

                        conditionLayoutBinding.reminderConditionByMileage.conditionNameTv.text =
                            getPhrasedString(R.string.every)

                        conditionLayoutBinding.reminderConditionByMileage.conditionText.text =
                            conditionText

                        // Set "or" infix visibility
                        conditionLayoutBinding.reminderConditionByEngineHours.orTv.applyVisibility(
                            conditionLayoutBinding.reminderConditionByEngineHours.root.visibility == View.VISIBLE
                        )
                    }

                    ReminderConditionKindEnum.BY_ENGINE_RUNNING.enumValue -> {
                        conditionLayoutBinding.reminderConditionByEngineHours.root.show()

                        // Set "or" infix visibility
                        val isTimeConditionVisibility =
                            conditionLayoutBinding.reminderConditionByTime.root.visibility == View.VISIBLE
                        val isMileageConditionVisibility =
                            conditionLayoutBinding.reminderConditionByMileage.root.visibility == View.VISIBLE
                        conditionLayoutBinding.reminderConditionByEngineHours.orTv.applyVisibility(
                            isTimeConditionVisibility || isMileageConditionVisibility
                        )

                        with(conditionLayoutBinding.reminderConditionByEngineHours.orTv) {
                            text = text.toString().lowerCaseLocale()
                        }

                        conditionLayoutBinding.reminderConditionByEngineHours.conditionMessageTv.text =
                            getPhrasedString(R.string.engine_running)

                        conditionLayoutBinding.reminderConditionByEngineHours.conditionNameTv.text =
                            getPhrasedString(R.string.every)

                        conditionLayoutBinding.reminderConditionByEngineHours.conditionText.text =
                            conditionText
                    }
                }
            }
        } else {
            conditionLayoutBinding.conditionsLl.hide()
            conditionLayoutBinding.instancesTv.show()

            conditionLayoutBinding.instancesTv.text = String.format(
                getPhrasedString(R.string.no_of_instances),
                schedule.conditions?.size
            )
        }
    }
}
