/*
 * Lets the user pick a date range on a calendar and, through the time buttons, set the start and
 * end times, then returns the choice to the caller. Callers build the launch intent with
 * newIntent, which packs the time zone, bounds, defaults and maximum day range as extras. onCreate
 * passes those extras to the view model, binds the layout to it and seeds the calendar from its
 * start and end values. Calendar selections and time-picker choices go back into the view model,
 * and any error message it posts is shown as a toast. The done menu item finishes with RESULT_OK
 * only when the view model produces a result intent.
 */
package com.ixlevio.datetimepicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.ixlevio.datetimepicker.databinding.DateTimeRangePickerBinding
import com.phrase.android.sdk.Phrase
import com.squareup.timessquare.CalendarPickerView
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.Date
import java.util.TimeZone

class DateTimeRangePickerActivity : BaseDateTimeActivity() {

    /**
     * Every AppCompat delegate call on this activity goes through the delegate Phrase builds
     * around the superclass one.
     */
    override fun getDelegate(): AppCompatDelegate {
        return Phrase.getDelegate(this, super.getDelegate())
    }

    /**
     * The cancelled result is set before finish so the caller receives RESULT_CANCELED with no
     * data.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED, null)
        finish()
        super.onBackPressed()
    }

    private val locale by lazy {
        (application as AppDetailsRequester).locale
    }
    /**
     * Created lazily, so application and resources are first read inside onCreate, when handleArgs
     * is called.
     */
    private val viewModel by lazy {
        DateTimeRangePickerViewModel(
            TimeFormatter(applicationContext),
                baseContext.resources,
            (application as AppDetailsRequester).userTimezone)
    }

    /**
     * The first access inflates the layout and sets it as the content view; when the intent has no
     * extras this never happens and the screen has no content.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<DateTimeRangePickerBinding>(
            this, R.layout.date_time_range_picker
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.extras?.let { bundle ->
            viewModel.handleArgs(bundle)
            binding.viewModel = viewModel
            // Null or empty messages are ignored, so clearing the error never shows a blank toast.
            viewModel.errorMessage.observe(this) {
                if (!it.isNullOrEmpty()) {
                    Toast.makeText(baseContext, it, Toast.LENGTH_LONG).show()
                }
            }
            binding.toolbar.apply {
                inflateMenu(R.menu.date_time_range_picker)
                // Finishing without setResult leaves the caller with Android's default
                // RESULT_CANCELED.
                setNavigationOnClickListener {
                    finish()
                }
                setOnMenuItemClickListener {
                    if (it.itemId == R.id.dateTimeRangePickerDoneItem) {
                        // A null result intent keeps the screen open; the click is reported as
                        // handled either way.
                        val resultIntent = viewModel.createResultIntent()
                        resultIntent?.let { intent ->
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }
                    }
                    true
                }
            }
            binding.calendarPickerView.apply {
                // The upper bound is the maximum date plus one day, e.g. a maximum of 10 March
                // gives 11 March, so the maximum day itself is covered.
                val nextYear = viewModel.maxDateTime
                init(
                    viewModel.minDateTime.toLocalDate().toDate(),
                    nextYear.plusDays(1).toLocalDate().toDate(), locale
                )
                    .inMode(
                        CalendarPickerView.SelectionMode.RANGE
                    )
                // The start date is selected before the end date, so in RANGE mode the two form
                // the range.
                viewModel.startDateTime.value?.let {
                    selectDate(it.toLocalDate().toDate())
                }
                viewModel.endDateTime.value?.let {
                    selectDate(it.toLocalDate().toDate())
                    // On API 28 and above, the scroll to the end date is posted 10 ms later so it
                    // runs after this setup finishes.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        postDelayed({ scrollToDate(it.toLocalDate().toDate()) }, 10L)
                    }
                }

                setOnDateSelectedListener(object : CalendarPickerView.OnDateSelectedListener {
                    override fun onDateSelected(date: Date) {
                        // In RANGE mode selectedDates holds every day of the range, inclusive;
                        // with maxDayRange 7, picking the 1st then the 10th gives 10 days, which
                        // is more than 7, so the selection is reset.
                        if (this@apply.selectedDates.size > viewModel.maxDayRange) {
                            Toast.makeText(
                                baseContext, String.format(
                                    getString(R.string.max_day_range_error),
                                    viewModel.maxDayRange
                                ), Toast.LENGTH_SHORT
                            )
                                .show()
                            // Range too long: restart the selection from the first selected date
                            this@apply.selectDate(this@apply.selectedDates[0])
                            // Only the first date is passed, matching the single date still
                            // selected.
                            viewModel.updateSelectedDates(this@apply.selectedDates.subList(0, 1))
                        } else {
                            viewModel.updateSelectedDates(this@apply.selectedDates)
                        }
                    }

                    override fun onDateUnselected(date: Date) {
                        // Keeps the view model in step when a date is cleared.
                        viewModel.updateSelectedDates(this@apply.selectedDates)
                    }
                })
            }

            // Both time buttons do nothing until the matching date exists.
            binding.startTimeButton.setOnClickListener {
                viewModel.startDateTime.value?.let { showTimePicker(it, true) }
            }

            binding.endTimeButton.setOnClickListener {
                viewModel.endDateTime.value?.let { showTimePicker(it, false) }
            }
        }
    }

    private fun showTimePicker(currentDate: DateTime, isStartTime: Boolean) {
        val picker =
            MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(currentDate.hourOfDay)
                .setMinute(currentDate.minuteOfHour).build()

        picker.addOnPositiveButtonClickListener {
            if (isStartTime) {
                // The current value is read when the user confirms, not the captured currentDate,
                // so only the hour and minute are replaced.
                viewModel.startDateTime.value?.let {
                    val dateTime =
                        it.withHourOfDay(picker.hour)
                            .withMinuteOfHour(picker.minute)
                    viewModel.validateAndSetDateTime(viewModel.startDateTime, dateTime)
                }
            } else {
                viewModel.endDateTime.value?.let {
                    val dateTime =
                        it.withHourOfDay(picker.hour)
                            .withMinuteOfHour(picker.minute)
                    // An end time later than now in the view model's time zone is rejected with an
                    // error instead of being stored.
                    if (dateTime > DateTime.now(
                            DateTimeZone.forID(viewModel.timeZone)
                        )
                    ) {
                        viewModel.errorMessage.value =
                            resources.getString(R.string.time_greater_error)
                    } else {
                        viewModel.validateAndSetDateTime(viewModel.endDateTime, dateTime)
                    }
                }
            }
        }
        picker.show(supportFragmentManager, picker.toString())
    }

    companion object {
        /**
         * Request code for starting this activity for a result.
         */
        const val RQC_PICK_DATE_TIME_RANGE = 555

        fun newIntent(
            context: Context,
            timeZone: TimeZone,
            defaultStartTimeInMillis: Long?,
            defaultEndTimeInMillis: Long?,
            minDateInMillis: Long,
            maxDateInMillis: Long,
            maxDayRange: Int,
            showTimePicker: Boolean
        ) =
            Intent(context, DateTimeRangePickerActivity::class.java).apply {
                // Null defaults are left out, so the view model sees those keys as absent; the
                // time zone is stored by its ID.
                defaultStartTimeInMillis?.let {
                    putExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, it)
                }
                defaultEndTimeInMillis?.let {
                    putExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, it)
                }
                putExtra(DateTimeRangePickerViewModel.KEY_TIME_ZONE, timeZone.id)
                putExtra(DateTimeRangePickerViewModel.KEY_MIN_DATE_IN_MILLIS, minDateInMillis)
                putExtra(DateTimeRangePickerViewModel.KEY_MAX_DATE_IN_MILLIS, maxDateInMillis)
                putExtra(DateTimeRangePickerViewModel.KEY_SHOW_TIME_PICKER, showTimePicker)
                putExtra(DateTimeRangePickerViewModel.KEY_MAX_DAY_RANGE, maxDayRange)
            }
    }
}
