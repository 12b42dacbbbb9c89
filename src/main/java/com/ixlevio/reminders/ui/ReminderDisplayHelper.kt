/*
 * Turns reminder statuses and condition unit codes into display text and colours for the reminder
 * screens. getStatusColor takes a status that is already converted and resolves a colour through
 * the application context. getStatusLabel and getUnitLabel take raw integer codes and first
 * convert them with fromStatus or fromUnitEnum. A code that matches no case gives an empty string,
 * and a null or unlisted status gives the light grey colour.
 */
package com.ixlevio.reminders.ui

import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.helper.capitalize
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.maintenanceReminders.models.ReminderConditionUnitEnum
import com.ixlevio.maintenanceReminders.models.ReminderStatus

object ReminderDisplayHelper {

    /**
     * INITIATED has no colour case of its own, so it gets the grey fallback even though its label
     * reads as upcoming.
     */
    fun getStatusColor(status: ReminderStatus?): Int {
        val context = LocoApplication.getInstance()
        return when (status) {
            ReminderStatus.UPCOMING -> ContextCompat.getColor(context, R.color.awaiting_data_color)
            ReminderStatus.COMPLETED -> ContextCompat.getColor(context, R.color.running_color)
            ReminderStatus.OVERDUE -> ContextCompat.getColor(context, R.color.stopped_color)
            else -> ContextCompat.getColor(context, R.color.smalltext_lightgrey)
        }
    }

    fun getStatusLabel(status: Int): String = when (ReminderStatus.fromStatus(status)) {
        // INITIATED and UPCOMING share one label, so users cannot tell the two states apart by
        // text.
        ReminderStatus.INITIATED, ReminderStatus.UPCOMING -> getPhrasedString(R.string.upcoming)
        ReminderStatus.COMPLETED -> getPhrasedString(R.string.completed)
        ReminderStatus.OVERDUE -> getPhrasedString(R.string.overdue)
        else -> ""
    }

    /**
     * Every unit label is trimmed before capitalize, so spaces around the resource text are
     * removed first.
     */
    fun getUnitLabel(unit: Int): String = when (ReminderConditionUnitEnum.fromUnitEnum(unit)) {
        ReminderConditionUnitEnum.DAYS -> getPhrasedString(R.string.days).trim().capitalize()
        ReminderConditionUnitEnum.KM -> getPhrasedString(R.string.km_string).trim()
            .capitalize()

        ReminderConditionUnitEnum.MILES -> getPhrasedString(R.string.miles).trim().capitalize()
        ReminderConditionUnitEnum.MONTHS -> getPhrasedString(R.string.months).trim()
            .capitalize()

        ReminderConditionUnitEnum.WEEKS -> getPhrasedString(R.string.weeks).trim()
            .capitalize()

        ReminderConditionUnitEnum.YEARS -> getPhrasedString(R.string.year).trim().capitalize()
        ReminderConditionUnitEnum.HOURS -> getPhrasedString(R.string.hours_short).trim()
            .capitalize()

        else -> ""
    }

}
