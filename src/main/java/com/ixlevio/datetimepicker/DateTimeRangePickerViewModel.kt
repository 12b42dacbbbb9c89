package com.ixlevio.datetimepicker

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.Days
import org.joda.time.LocalDate

/**
 * View model for the date and time range picker: the range stays within the min and max dates,
 * starts before it ends and spans at most [maxDayRange] days.
 */
class DateTimeRangePickerViewModel(
    private val timeFormatter: TimeFormatter,
    val resources: Resources,
    userTimezone: String
) : ViewModel() {

    companion object {
        const val KEY_DEFAULT_START_TIME_IN_MILLIS = "defaultStartTimeInMillis"
        const val KEY_DEFAULT_END_TIME_IN_MILLIS = "defaultEndTimeInMillis"
        const val KEY_MIN_DATE_IN_MILLIS = "minDateInMillis"
        const val KEY_MAX_DATE_IN_MILLIS = "maxDateInMillis"
        const val KEY_SHOW_TIME_PICKER = "showTimePicker"
        const val KEY_MAX_DAY_RANGE = "max_day_range"
        const val KEY_TIME_ZONE = "timeZone"
    }

    var timeZone: String = userTimezone
        private set
    val startDateTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
    val endDateTime: BehaviorSubject<DateTime> = BehaviorSubject.create()
    var minDateTime: DateTime = DateTime.now(zone())
        private set
    var maxDateTime: DateTime = DateTime.now(zone())
        private set
    var maxDayRange: Int = Int.MAX_VALUE
        private set
    var showTimePicker: Boolean = false
        private set
    val errorMessage = MutableLiveData<String>()

    private fun zone() = DateTimeZone.forID(timeZone)

    fun handleArgs(arguments: Bundle) {
        arguments.getString(KEY_TIME_ZONE)?.let { timeZone = it }
        minDateTime = DateTime(arguments.getLong(KEY_MIN_DATE_IN_MILLIS, minDateTime.millis), zone())
        maxDateTime = DateTime(arguments.getLong(KEY_MAX_DATE_IN_MILLIS, maxDateTime.millis), zone())
        maxDayRange = arguments.getInt(KEY_MAX_DAY_RANGE, maxDayRange)
        showTimePicker = arguments.getBoolean(KEY_SHOW_TIME_PICKER, showTimePicker)
        if (arguments.containsKey(KEY_DEFAULT_START_TIME_IN_MILLIS)) {
            startDateTime.onNext(DateTime(arguments.getLong(KEY_DEFAULT_START_TIME_IN_MILLIS), zone()))
        }
        if (arguments.containsKey(KEY_DEFAULT_END_TIME_IN_MILLIS)) {
            endDateTime.onNext(DateTime(arguments.getLong(KEY_DEFAULT_END_TIME_IN_MILLIS), zone()))
        }
    }

    /** The calendar's selection: its first day starts the range, its last day (to 23:59) ends it. */
    fun updateSelectedDates(selectedDates: List<Date>) {
        if (selectedDates.isEmpty()) return
        val start = LocalDate(selectedDates.first().time, zone()).toDateTimeAtStartOfDay(zone())
        val end = LocalDate(selectedDates.last().time, zone()).toDateTimeAtStartOfDay(zone())
            .withHourOfDay(23).withMinuteOfHour(59)
        startDateTime.onNext(if (start < minDateTime) minDateTime else start)
        endDateTime.onNext(if (end > maxDateTime) maxDateTime else end)
    }

    fun validateAndSetDateTime(dateTime: BehaviorSubject<DateTime>, newValue: DateTime) {
        if (validateDateTime(newValue)) {
            dateTime.onNext(newValue)
        }
    }

    fun validateDateTime(dateTime: DateTime): Boolean {
        if (dateTime < minDateTime || dateTime > maxDateTime) {
            errorMessage.value = String.format(
                resources.getString(R.string.invalid_date_message),
                timeFormatter.printDateTime(minDateTime),
                timeFormatter.printDateTime(maxDateTime)
            )
            return false
        }
        return true
    }

    /** The picked range, or null (with an error message) when it is incomplete, reversed or too long. */
    fun createResultIntent(): Intent? {
        val start = startDateTime.value ?: return null
        val end = endDateTime.value ?: return null
        if (start > end) {
            errorMessage.value = resources.getString(R.string.time_greater_error)
            return null
        }
        if (Days.daysBetween(start.toLocalDate(), end.toLocalDate()).days + 1 > maxDayRange) {
            errorMessage.value = String.format(resources.getString(R.string.max_day_range_error), maxDayRange)
            return null
        }
        return Intent()
            .putExtra(KEY_DEFAULT_START_TIME_IN_MILLIS, start.millis)
            .putExtra(KEY_DEFAULT_END_TIME_IN_MILLIS, end.millis)
            .putExtra(KEY_TIME_ZONE, timeZone)
    }
}
