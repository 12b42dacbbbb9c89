package com.ixlevio.core.ui

import java.util.Calendar

class PickerConfig() {
    private val datePickerTag = "DATE_PICKER"
    private val timePickerTag: String = "TIME_PICKER"
    private val dateCalendar: Calendar = Calendar.getInstance()
    private val timeCalendar: Calendar = Calendar.getInstance()

}
