/*
 * Holds the state of a date and time picker screen, turning picked dates into display text and a
 * result intent. A BehaviorSubject holds the current selection. The init block subscribes to it,
 * so every value pushed by handleArgs or updateSelectedDates rewrites the bound date text, time
 * text and hasStartDate flag. handleArgs reads a Bundle to set the time zone, the min and max
 * bounds, the time picker flag and an optional default time, so it should run before selections
 * are validated.
 */
package com.ixlevio.datetimepicker

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

/**
 * View model for the date and time picker.
 */
class DateTimePickerViewModel(
    private val timeFormatter: TimeFormatter,
    val resources: Resources,
    val userTimezone: String
) : ViewModel() {

    /**
     * Keys shared by the argument Bundle read in handleArgs and the result Intent.
     */
    companion object {
        val KEY_DEFAULT_TIME_IN_MILLIS = "defaultTimeInMillis"
        val KEY_SELECTED_TIME_IN_MILLIS = "selectedTimeInMillis"
        val KEY_DEFAULT_END_TIME_IN_MILLIS = "endTimeInMillis"
        val KEY_MIN_DATE_IN_MILLIS = "minDateInMillis"
        val KEY_MAX_DATE_IN_MILLIS = "maxDateInMillis"
        val KEY_SHOW_TIME_PICKER = "showTimePicker"
        val KEY_MAX_DAY_RANGE = "max_day_range"
        val KEY_TIME_ZONE = "timeZone"
    }

    val selectedDateText = ObservableField<String>()
    val selectedTimeText = ObservableField<String>()
    val hasStartDate = ObservableBoolean()
    val isCompletable = ObservableBoolean()

    val dateFormatter = DateTimeFormat.mediumDate()

    /**
     * TimeZone.getTimeZone returns GMT for an ID it does not recognise.
     */
    internal var timeZone: TimeZone?
    internal var defaultDate: BehaviorSubject<DateTime?> = BehaviorSubject.create()
    internal var minDateTime: DateTime
    internal var maxDateTime: DateTime
    val showTimePicker = ObservableField<Boolean>()
    val errorMessage = MutableLiveData<String>()

    /**
     * Both bounds start at the current instant in the user's zone.
     */
    init {
        timeZone = TimeZone.getTimeZone(userTimezone)
        minDateTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
        maxDateTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))


        // A null value clears the texts and hides the start date.
        defaultDate.subscribe { dateTime ->
            onDateTimeEmitted(dateTime, selectedDateText,
                selectedTimeText, hasStartDate)
        }

        isCompletable.set(defaultDate != null)
    }

    /**
     * Inclusive on both ends, so a time equal to either bound passes.
     */
    private fun isDateTimeValid(time: DateTime): Boolean {
        return time <= maxDateTime && time >= minDateTime
    }

    /**
     * Carries the selection in epoch milliseconds and the zone ID; either extra is null when
     * unset.
     */
    fun createResultIntent(): Intent {
        return Intent().putExtra(
            KEY_SELECTED_TIME_IN_MILLIS,
            defaultDate.value?.millis
        ).putExtra(
            KEY_TIME_ZONE,
            this@DateTimePickerViewModel.timeZone?.id
        )
    }

    fun handleArgs(arguments: Bundle) {
        val timeZone = arguments.getString(KEY_TIME_ZONE)
        // A missing key falls back to the current bound's millis.
        var minRange = arguments.getLong(KEY_MIN_DATE_IN_MILLIS, minDateTime.millis)
        var maxRange = arguments.getLong(KEY_MAX_DATE_IN_MILLIS, maxDateTime.millis)
        this@DateTimePickerViewModel.timeZone = TimeZone.getTimeZone(timeZone)
        // One specific value is taken as an absolute instant in the new zone; any other is
        // subtracted as milliseconds from the current minimum.
        minDateTime = if (minRange != 1483209000000) {
            minDateTime.minus(minRange)
        }else{
            DateTime(minRange, DateTimeZone.forTimeZone(this@DateTimePickerViewModel.timeZone))
        }
        // For example, a maxRange of 86400000 moves the upper bound one day past its current
        // value.
        maxDateTime = maxDateTime.plus(maxRange)
        showTimePicker.set(
            arguments.getBoolean(KEY_SHOW_TIME_PICKER, showTimePicker.get() ?: false)
        )
        if (arguments.containsKey(KEY_DEFAULT_TIME_IN_MILLIS)) {
            val defaultTime = arguments.getLong(KEY_DEFAULT_TIME_IN_MILLIS)
            // Through the subscription, this also fills the date and time texts.
            defaultDate.onNext(DateTime(defaultTime, DateTimeZone.forTimeZone(this@DateTimePickerViewModel.timeZone)))
        }
    }

    /**
     * Formats the date in the medium date style and the time through timeFormatter.
     */
    fun onDateTimeEmitted(
        dateTime: DateTime?,
        dateText: ObservableField<String>,
        timeText: ObservableField<String>,
        visibility: ObservableBoolean
    ) {
        if (dateTime != null) {
            visibility.set(true)
            dateText.set(dateFormatter.print(dateTime))
            timeText.set(timeFormatter.printTime(dateTime))
        } else {
            visibility.set(false)
            dateText.set(null)
            timeText.set(null)
        }
    }

    /**
     * Only the first date in the list is used.
     */
    fun updateSelectedDates(selectedDates: List<Date>) {
        if (selectedDates.isEmpty()) {
            onDateTimeEmitted(null, selectedDateText, selectedTimeText, hasStartDate)
        } else {
            // Reads the date's millis as a local date-time, then places it in the picker's zone.
            val startDateTimeValue = {LocalDateTime(selectedDates.first().time)
                .toDateTime(DateTimeZone.forTimeZone(timeZone))}
            // Keeps the previous time of day, so picking a new day after a 14:30 selection gives
            // that day at 14:30.
            defaultDate.onNext(
                if (defaultDate.hasValue())
                    startDateTimeValue().withTime(defaultDate.value?.toLocalTime())
                else startDateTimeValue()
            )
        }
    }

    /**
     * On failure the subject keeps its old value and only errorMessage changes.
     */
    fun validateAndSetDateTime(dateTime: BehaviorSubject<DateTime?>, newValue: DateTime) {
        if (validateDateTime(newValue)) {
            dateTime.onNext(newValue)
        }
    }

    fun validateDateTime(dateTime: DateTime): Boolean {
        if (!isDateTimeValid(dateTime)) {
            // The message template is filled with both bounds as formatted by timeFormatter.
            errorMessage.value = String.format(
                resources.getString(R.string.invalid_date_message),
                timeFormatter.printDateTime(minDateTime),
                timeFormatter.printDateTime(maxDateTime)
            )
            return false
        }
        return true
    }
}
