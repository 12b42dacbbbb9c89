package com.ixlevio.common.widget.date_time_picker;

import com.ixlevio.reports.datepicker.DateTimeFilterManager;

import dagger.MembersInjector;

public final class DatePickerPresenterMembersInjector
    implements MembersInjector<DatePickerPresenter> {
  public static void injectFilterManager(
      DatePickerPresenter instance, DateTimeFilterManager filterManager) {
    instance.filterManager = filterManager;
  }
}
