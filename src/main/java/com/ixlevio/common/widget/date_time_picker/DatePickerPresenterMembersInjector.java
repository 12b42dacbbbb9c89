/*
 * Sets a DatePickerPresenter's filterManager field from a Provider of DateTimeFilterManager,
 * taking one value per injectMembers call and assigning it through the static injectFilterManager.
 */
package com.ixlevio.common.widget.date_time_picker;

import com.ixlevio.reports.datepicker.DateTimeFilterManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DatePickerPresenterMembersInjector
    implements MembersInjector<DatePickerPresenter> {
  private final Provider<DateTimeFilterManager> filterManagerProvider;

  public DatePickerPresenterMembersInjector(Provider<DateTimeFilterManager> filterManagerProvider) {
    this.filterManagerProvider = filterManagerProvider;
  }

  @Override
  public void injectMembers(DatePickerPresenter instance) {
    injectFilterManager(instance, filterManagerProvider.get());
  }

  /**
   * A caller that already holds a manager can assign it here and skip the provider; a repeated
   * call overwrites the field.
   */
  public static void injectFilterManager(
      DatePickerPresenter instance, DateTimeFilterManager filterManager) {
    instance.filterManager = filterManager;
  }
}
