/*
 * Holds fixed date and time picker tags and two Calendars set to the creation moment; injectable
 * without dependencies.
 */
package com.ixlevio.core.ui

import javax.inject.Inject

import java.util.Calendar

class PickerConfig @Inject constructor() {
    private val datePickerTag = "DATE_PICKER"
    private val timePickerTag: String = "TIME_PICKER"
    private val dateCalendar: Calendar = Calendar.getInstance()
    private val timeCalendar: Calendar = Calendar.getInstance()

}
