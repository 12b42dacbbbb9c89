/*
 * Hosts a SublimePicker inside a dialog fragment and routes its results. newInstance stamps the
 * options with a calendar in the app locale and stores them as arguments. onCreateView inflates
 * the picker, initializes it with those options and the listener adapter, and installs a default
 * callback if none was set. The adapter forwards cancel and set events to the current callback and
 * toggles full screen. The default callback turns a chosen range into a DateInterval and posts it
 * on the EventBus.
 */
package com.ixlevio.common.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.appeaser.sublimepickerlibrary.SublimePicker;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeListenerAdapter;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.ixlevio.R;
import com.ixlevio.analytics.AnalyticsLogger;
import com.ixlevio.callback.DateRangePair;
import com.ixlevio.constants.DateFormats;
import com.ixlevio.ui.dialog.BaseDialogFragment;
import com.ixlevio.core.ui.LocaleHelper;
import com.ixlevio.core.ui.TimeUtils;
import com.ixlevio.reports.datepicker.DateInterval;
import com.ixlevio.reports.datepicker.FilterException;

import org.greenrobot.eventbus.EventBus;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class SublimePickerDialog extends BaseDialogFragment {

  SublimePicker picker;
  DateFormat dateFormat;
  DateFormat timeFormat;
  SublimePickerCallback callback;
  /**
   * Forwards picker events to callback, which stays null until setCallback or onCreateView assigns
   * it. A cancel turns full screen off, and a set event turns it on.
   */
  SublimeListenerAdapter listenerAdapter =
      new SublimeListenerAdapter() {
        @Override
        public void onCancelled() {
          if (callback != null) {
            callback.onCancelled();
          }

          setFullScreen(false);
        }

        @Override
        public void onDateTimeRecurrenceSet(
            SublimePicker sublimeMaterialPicker,
            SelectedDate selectedDate,
            int hourOfDay,
            int minute,
            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
            String recurrenceRule) {
          if (callback != null) {
            callback.onRecurrenceSet(selectedDate, hourOfDay, minute, recurrenceOption, recurrenceRule);
          }

          setFullScreen(true);
        }
      };
  /**
   * Installed by onCreateView when no callback was supplied beforehand.
   */
  SublimePickerCallback defaultCallback =
      new SublimePickerCallback() {
        @Override
        public void onCancelled() {}

        @Override
        public void onRecurrenceSet(
            SelectedDate selectedDate,
            int hourOfDay,
            int minute,
            SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
            String recurrenceRule) {
          long startTime = selectedDate.getStartDate().getTime().getTime();
          long endDate = selectedDate.getEndDate().getTime().getTime();

          // An hour or minute of -1 means no time was picked. Otherwise the start is rebuilt from
          // TimeUtils.startOfDay plus the picked hour and minute, while the end keeps the time it
          // came with.
          if (hourOfDay != -1 && minute != -1) {
            startTime = TimeUtils.addHoursMinutes(TimeUtils.startOfDay(startTime), hourOfDay, minute);
          }

          DateInterval dateInterval = new DateInterval();
          dateInterval.setType(6);
          dateInterval.setRange(new DateRangePair<>(startTime, endDate));
          DateFormats timeFormat = DateFormats.INSTANCE;
          String strStartTime = timeFormat.slashDateFormat().format(new Date(startTime));
          String strEndTime = timeFormat.slashDateFormat().format(new Date(endDate));
          // The label joins both slash-format dates with the to_text string between them; no
          // spaces are added here.
          dateInterval.setLabel(strStartTime + getString(R.string.to_text) + strEndTime);
          // Subscribers to FilterException on the default EventBus receive the interval, tagged
          // item_selected_listener.
          EventBus.getDefault().post(new FilterException("item_selected_listener", dateInterval));
        }
      };

  /**
   * Changes the caller's options object by setting its date params to the current time in the app
   * locale before it is parceled.
   */
  public static SublimePickerDialog newInstance(SublimeOptions options) {
    options.setDateParams(Calendar.getInstance(LocaleHelper.INSTANCE.getLocale()));
    SublimePickerDialog pickerDialog = new SublimePickerDialog();
    Bundle args = new Bundle();
    args.putParcelable("SUBLIME_OPTIONS", options);
    pickerDialog.setArguments(args);

    return pickerDialog;
  }

  public void setCallback(SublimePickerCallback callback) {
    this.callback = callback;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A style of 1 is DialogFragment.STYLE_NO_TITLE, and theme 0 keeps the default theme.
    setStyle(1, 0);
    AnalyticsLogger.logDialogOpen(getTag());
    dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM,LocaleHelper.INSTANCE.getLocale());
    timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT,LocaleHelper.INSTANCE.getLocale());
    // Times are formatted in GMT+0, not in the device's time zone.
    timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+0"));

    // When container is non-null, inflate attaches the view and returns container itself, so this
    // cast expects a null container.
    picker = (SublimePicker) requireActivity().getLayoutInflater().inflate(R.layout.sublime_picker, container);

    SublimeOptions optionsToShow = null;
    Bundle arguments = getArguments();
    // If the fragment was created without newInstance, there are no arguments and the picker is
    // initialized with null options.
    if (arguments != null) {
      optionsToShow = arguments.getParcelable("SUBLIME_OPTIONS");
    }

    picker.initializePicker(optionsToShow, listenerAdapter);
    // An earlier setCallback is kept. Picker events come only after user input, so by then the
    // callback is non-null.
    if (callback == null) {
      setCallback(defaultCallback);
    }
    return picker;
  }

  @Override
  public String getScreenName() {
    return null;
  }

  /**
   * Implemented by callers to receive the result. The default callback treats an hourOfDay or
   * minute of -1 as meaning no time was chosen.
   */
  public interface SublimePickerCallback {
    void onCancelled();

    void onRecurrenceSet(
        SelectedDate selectedDate,
        int hourOfDay,
        int minute,
        SublimeRecurrencePicker.RecurrenceOption recurrenceOption,
        String recurrenceRule);
  }
}
