/*
 * Shows a single-date calendar with an optional time picker and reports the result over EventBus,
 * not as an activity result. In onCreate the intent extras go to the view model through
 * handleArgs, and only then are the binding, error toasts, toolbar and calendar set up. Calendar
 * taps send the current selection to the view model. The time dialog changes defaultDate through
 * validateAndSetDateTime. The Done item posts the chosen millis once validateDateTime passes, and
 * Back posts a cancel message.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ixlevio.datetimepicker.databinding.DateTimePickerBinding
import com.squareup.timessquare.CalendarPickerView
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class DateTimePickerActivity : BaseDateTimeActivity() {

    /**
     * The binding is lazy, so its first access inflates the layout and makes it the content view.
     */
    private val binding by lazy {
        androidx.databinding.DataBindingUtil.setContentView<DateTimePickerBinding>(this, R.layout.date_time_picker)
    }

    /**
     * Casts the application, so the application must implement AppDetailsRequester or this throws
     * ClassCastException.
     */
    private val locale: Locale by lazy {
        (application as AppDetailsRequester).locale
    }

    val viewModel: DateTimePickerViewModel by viewModels {
        DateTimePickerViewModelFactory(
            TimeFormatter(applicationContext),
            resources,
            (application as AppDetailsRequester).userTimezone
        )
    }

    private fun initCalender() {
        binding.calendarPickerView.apply {
            val minDate = viewModel.minDateTime.toLocalDate().toDate()
            // A day is added because the calendar's upper bound is exclusive, which keeps the last
            // allowed day selectable.
            val maxDate = viewModel.maxDateTime.plusDays(1).toLocalDate().toDate()
            init(minDate, maxDate, locale).inMode(CalendarPickerView.SelectionMode.SINGLE)

            // Pre-selects the view model's default date, if it has one.
            viewModel.defaultDate.value?.run {
                selectDate(toLocalDate().toDate())
            }

            setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                override fun onDateSelected(date: Date) {
                    // Both the select and unselect callbacks pass the calendar's whole current
                    // selection, not only the date that changed.
                    viewModel.updateSelectedDates(binding.calendarPickerView.selectedDates)
                }

                override fun onDateUnselected(date: Date) {
                    viewModel.updateSelectedDates(binding.calendarPickerView.selectedDates)
                }
            })
        }

        binding.selectedTime.setOnClickListener {
            // The null-safe comparison treats an unset flag as false. The dialog opens only when
            // the flag is true and a default date exists.
            if (viewModel.showTimePicker.get()?.equals(true) == true) {
                viewModel.defaultDate.value?.let { showTimePicker(it) }
            }
        }
    }

    private fun initToolbar() {
        binding.toolbar.run {
            inflateMenu(R.menu.date_time_range_picker)
            setNavigationOnClickListener {
                finish()
            }
            setOnMenuItemClickListener {
                if (it.itemId == R.id.dateTimeRangePickerDoneItem) {
                    // If validation fails or there is no date, nothing is posted and the screen
                    // stays open.
                    if (viewModel.defaultDate.value?.let { viewModel.validateDateTime(it) } == true) {
                        // This literal matches DateTimePickerEventBus.DATE_SELECTED. The payload
                        // is the date as epoch millis.
                        EventBus.getDefault().post(DateTimePickerEventBus("date_selected", viewModel.defaultDate.value?.millis))
                        finish()
                    }
                }
                // Returns true for every item, so each menu click is reported as handled.
                true
            }
        }
    }

    private fun showTimePicker(dateTime: DateTime) {
        MaterialTimePicker.Builder()
            // 12-hour clock format
            .setTimeFormat(TimeFormat.CLOCK_12H)
            .setHour(dateTime.hourOfDay)
            .setMinute(dateTime.minuteOfHour)
            .build().also { timePicker ->
                timePicker.addOnPositiveButtonClickListener { _ ->
                    viewModel.defaultDate.value?.run {
                        // Keeps the chosen day, replaces only its hour and minute, and goes
                        // through validation instead of assigning defaultDate directly.
                        withHourOfDay(timePicker.hour)
                            .withMinuteOfHour(timePicker.minute)
                            .run { viewModel.validateAndSetDateTime(viewModel.defaultDate, this) }
                    }
                }
                timePicker.show(supportFragmentManager, timePicker.toString())
            }
    }

    override fun onBackPressed() {
        // Subscribers receive DATE_SELECT_CANCEL with no payload.
        EventBus.getDefault().post(DateTimePickerEventBus("date_selected_cancel"))
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an intent or extras, none of the setup below runs and the layout is never set.
        this.intent?.run {
            this.extras?.let {
                viewModel.handleArgs(it)
                binding.setViewModel(viewModel)
                viewModel.errorMessage.observe(this@DateTimePickerActivity) {
                    if (!it.isNullOrEmpty()) {
                        Toast.makeText(baseContext, it, Toast.LENGTH_LONG).show()
                    }
                }
                initToolbar()
                initCalender()
            }
        }
    }

    companion object {
        const val RQC_PICK_DATE = 556

        /**
         * The extra keys come from the DateTimePickerViewModel companion, and the timezone is
         * stored as its ID string.
         */
        @JvmStatic
        fun newDateTimePickerIntent(
            context: Context,
            timeZone: TimeZone,
            defaultTimeInMillis: Long?,
            minDateInMillis: Long?,
            maxDateInMillis: Long?,
            showTimePicker: Boolean
        ) =
            Intent(context, DateTimePickerActivity::class.java).apply {
                with(DateTimePickerViewModel) {
                    putExtra(KEY_DEFAULT_TIME_IN_MILLIS, defaultTimeInMillis)
                    putExtra(KEY_TIME_ZONE, timeZone.id)
                    putExtra(KEY_MIN_DATE_IN_MILLIS, minDateInMillis)
                    putExtra(KEY_MAX_DATE_IN_MILLIS, maxDateInMillis)
                    putExtra(KEY_SHOW_TIME_PICKER, showTimePicker)
                }
            }


        const val DEFAULT_MINIMUM_DATE = 1483209000000L
    }
}
