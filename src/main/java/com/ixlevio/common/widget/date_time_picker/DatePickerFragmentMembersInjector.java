package com.ixlevio.common.widget.date_time_picker;

import com.ixlevio.reports.datepicker.DateTimeFilterManager;

import dagger.MembersInjector;

public final class DatePickerFragmentMembersInjector implements MembersInjector<DatePickerFragment> {
    public static void injectPickerFactory(
            DatePickerFragment instance, DateTimeFilterManager pickerFactory) {
        instance.pickerFactory = pickerFactory;
    }
}
