/*
 * Shows a Material date picker preselected to a given date, optionally restricted by validators,
 * and passes the confirmed date to a callback.
 */
package com.ixlevio.core.ui

import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.ArrayList

object DatePickerHelper {

    fun showDatePicker(
        fragmentManager: FragmentManager,
        date: Long,
        validators: ArrayList<CalendarConstraints.DateValidator>? = null,
        positiveButtonClickListener: (selectedDate: Long) -> Unit,
    ) {
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()

        // date and the value passed to the callback are the picker's selection, in UTC
        // milliseconds since the epoch.
        datePickerBuilder.setSelection(date)
        // With null validators the picker keeps its default constraints; otherwise allOf makes a
        // date selectable only if every validator accepts it.
        validators?.let {
            val calenderConstrains = CalendarConstraints.Builder()
            val listOfValidators = arrayListOf<CalendarConstraints.DateValidator>()
                .apply {
                    addAll(it)
                }
            calenderConstrains.setValidator(CompositeDateValidator.allOf(listOfValidators))
            datePickerBuilder.setCalendarConstraints(calenderConstrains.build())
        }

        val datePicker = datePickerBuilder.build()
        datePicker.addOnPositiveButtonClickListener {
            positiveButtonClickListener(it)

        }
        datePicker.show(fragmentManager, datePicker.toString())
    }


}
