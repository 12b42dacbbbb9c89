package com.ixlevio.datetimepicker

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import com.google.android.material.timepicker.b_2
import com.ixlevio.datetimepicker.u.a
import com.squareup.timessquare.CalendarPickerView
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.greenrobot.eventbus.c_2
import org.joda.time.DateTime

class DateTimePickerActivity : BaseDateTimeActivity() {

    private val binding by lazy {
        androidx.databinding.f_2.j<a>(this, R.layout.date_time_picker)
    }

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
        binding.O.apply {
            val minDate = viewModel.minDateTime.V().A()
            val maxDate = viewModel.maxDateTime.Q(1).V().A()
            I(minDate, maxDate, locale).a(CalendarPickerView.l.SINGLE)

            viewModel.defaultDate.C()?.run {
                S(V().A())
            }

            setOnDateSelectedListener(object : CalendarPickerView.j_2 {
                override fun onDateSelected(date: Date) {
                    viewModel.updateSelectedDates(binding.O.selectedDates)
                }

                override fun onDateUnselected(date: Date) {
                    viewModel.updateSelectedDates(binding.O.selectedDates)
                }
            })
        }

        binding.P.setOnClickListener {
            if (viewModel.showTimePicker.f()?.equals(true) == true) {
                showTimePicker(viewModel.defaultDate.C())
            }
        }
    }

    private fun initToolbar() {
        binding.Q.run {
            x(R.menu.date_time_range_picker)
            setNavigationOnClickListener {
                finish()
            }
            setOnMenuItemClickListener {
                if (it.itemId == R.id.dateTimeRangePickerDoneItem) {
                    if (viewModel.validateDateTime(viewModel.defaultDate.C())) {
                        c_2.c().m(DateTimePickerEventBus("date_selected", viewModel.defaultDate.C()?.a()))
                        finish()
                    }
                }
                true
            }
        }
    }

    private fun showTimePicker(dateTime: DateTime) {
        b_2.e_2()
            // 12-hour clock format
            .h(0)
            .f(dateTime.x())
            .g(dateTime.y())
            .e().also { timePicker ->
                timePicker.l0 { _ ->
                    viewModel.defaultDate.C()?.run {
                        Z(timePicker.n0())
                            .b0(timePicker.o0())
                            .run { viewModel.validateAndSetDateTime(viewModel.defaultDate, this) }
                    }
                }
                timePicker.b0(supportFragmentManager, timePicker.toString())
            }
    }

    override fun onBackPressed() {
        c_2.c().m(DateTimePickerEventBus("date_selected_cancel"))
        finish()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.intent?.run {
            this.extras?.let {
                viewModel.handleArgs(it)
                binding.W(viewModel)
                viewModel.errorMessage.i(this@DateTimePickerActivity) {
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
