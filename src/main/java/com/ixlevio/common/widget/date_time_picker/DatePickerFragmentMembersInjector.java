/*
 * Fills a DatePickerFragment's pickerFactory field with a DateTimeFilterManager: injectMembers
 * asks the provider for an instance on each call and passes it to the static setter.
 */
package com.ixlevio.common.widget.date_time_picker;

import com.ixlevio.reports.datepicker.DateTimeFilterManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatePickerFragmentMembersInjector implements MembersInjector<DatePickerFragment> {
    private final Provider<DateTimeFilterManager> pickerFactoryProvider;

    public DatePickerFragmentMembersInjector(Provider<DateTimeFilterManager> pickerFactoryProvider) {
        this.pickerFactoryProvider = pickerFactoryProvider;
    }

    @Override
    public void injectMembers(DatePickerFragment instance) {
        injectPickerFactory(instance, pickerFactoryProvider.get());
    }
    /**
     * Assigns the field directly, so the fragment gets the manager without constructor arguments;
     * a second call replaces the earlier value.
     */
    public static void injectPickerFactory(
            DatePickerFragment instance, DateTimeFilterManager pickerFactory) {
        instance.pickerFactory = pickerFactory;
    }
}
