package com.ixlevio.datetimepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import org.robolectric.RuntimeEnvironment;
import com.ixlevio.common.application.LocoApplication;
import java.util.Arrays;
import java.util.Date;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date-time pickers' range rules: inside the min/max dates, start before end, at most the max day range. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class DateTimePickerRangeTest {

  private static final String ZONE = "Asia/Kolkata";
  private final DateTimeZone zone = DateTimeZone.forID(ZONE);
  private Context context;
  private DateTimeRangePickerViewModel range;
  private DateTime now;

  @Before
  public void pickerOverLastThirtyDays() {
    context = RuntimeEnvironment.getApplication();
    range = new DateTimeRangePickerViewModel(new TimeFormatter(context), context.getResources(), ZONE);
    now = DateTime.now(zone);
    Bundle args = new Bundle();
    args.putString(DateTimeRangePickerViewModel.KEY_TIME_ZONE, ZONE);
    args.putLong(DateTimeRangePickerViewModel.KEY_MIN_DATE_IN_MILLIS, now.minusDays(30).getMillis());
    args.putLong(DateTimeRangePickerViewModel.KEY_MAX_DATE_IN_MILLIS, now.getMillis());
    args.putInt(DateTimeRangePickerViewModel.KEY_MAX_DAY_RANGE, 7);
    range.handleArgs(args);
  }

  private void select(DateTime first, DateTime last) {
    range.updateSelectedDates(Arrays.asList(new Date(first.getMillis()), new Date(last.getMillis())));
  }

  @Test
  public void pickedDaysGiveStartOfFirstDayToEndOfLastDay() {
    DateTime first = now.minusDays(10);
    select(first, first.plusDays(3));
    Intent result = range.createResultIntent();
    assertNotNull(result);
    assertEquals(first.withTimeAtStartOfDay().getMillis(),
        result.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_START_TIME_IN_MILLIS, 0));
    assertEquals(first.plusDays(3).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59).getMillis(),
        result.getLongExtra(DateTimeRangePickerViewModel.KEY_DEFAULT_END_TIME_IN_MILLIS, 0));
  }

  @Test
  public void lastDayEndsAtTheMaxDateNotInTheFuture() {
    select(now.minusDays(1), now);
    assertEquals(now.getMillis(), range.getEndDateTime().getValue().getMillis());
  }

  @Test
  public void rangeLongerThanMaxDaysIsRefused() {
    select(now.minusDays(20), now.minusDays(12));
    assertNull(range.createResultIntent());
    assertEquals(String.format(context.getString(R.string.max_day_range_error), 7), range.getErrorMessage().getValue());
  }

  @Test
  public void timeOutsideMinMaxIsNotSet() {
    select(now.minusDays(5), now.minusDays(4));
    DateTime before = range.getStartDateTime().getValue();
    assertFalse(range.validateDateTime(now.minusDays(31)));
    range.validateAndSetDateTime(range.getStartDateTime(), now.minusDays(31));
    assertEquals(before, range.getStartDateTime().getValue());
    assertNotNull(range.getErrorMessage().getValue());
    range.validateAndSetDateTime(range.getStartDateTime(), now.minusDays(6));
    assertEquals(now.minusDays(6), range.getStartDateTime().getValue());
  }

  @Test
  public void startAfterEndIsRefused() {
    select(now.minusDays(5), now.minusDays(4));
    range.validateAndSetDateTime(range.getStartDateTime(), now.minusDays(2));
    assertNull(range.createResultIntent());
    assertEquals(context.getString(R.string.time_greater_error), range.getErrorMessage().getValue());
  }

  @Test
  public void singleDatePickerRefusesDatesBeforeItsMinimum() {
    DateTimePickerViewModel single =
        new DateTimePickerViewModel(new TimeFormatter(context), context.getResources(), ZONE);
    Bundle args = new Bundle();
    args.putString(DateTimePickerViewModel.Companion.getKEY_TIME_ZONE(), ZONE);
    args.putLong(DateTimePickerViewModel.Companion.getKEY_MIN_DATE_IN_MILLIS(), DateTimePickerActivity.DEFAULT_MINIMUM_DATE);
    args.putLong(DateTimePickerViewModel.Companion.getKEY_MAX_DATE_IN_MILLIS(), 0L);
    single.handleArgs(args);
    assertFalse(single.validateDateTime(new DateTime(DateTimePickerActivity.DEFAULT_MINIMUM_DATE - 1, zone)));
    assertNotNull(single.getErrorMessage().getValue());
    assertTrue(single.validateDateTime(now.minusDays(1)));
  }

  @Test
  public void shareLinkExpiryIsFifteenMinutesAheadAndWithinTheOffsetsFromNow() {
    // ShareLocationDialog: default now + 15 min, min offset 1 s back, max offset 336 days ahead
    long defaultTime = System.currentTimeMillis() + 900000L;
    Intent intent = DateTimePickerActivity.newDateTimePickerIntent(context,
        java.util.TimeZone.getTimeZone(ZONE), defaultTime, 1000L, 29030400000L, true);
    DateTimePickerViewModel expiry =
        new DateTimePickerViewModel(new TimeFormatter(context), context.getResources(), ZONE);
    expiry.handleArgs(intent.getExtras());
    assertEquals(defaultTime, expiry.createResultIntent()
        .getLongExtra(DateTimePickerViewModel.Companion.getKEY_SELECTED_TIME_IN_MILLIS(), 0));
    DateTime from = DateTime.now(zone);
    assertTrue(expiry.validateDateTime(from.plusHours(1)));
    assertTrue(expiry.validateDateTime(from.plusDays(335)));
    assertFalse(expiry.validateDateTime(from.plusDays(337)));
    assertFalse(expiry.validateDateTime(from.minusMinutes(1)));
  }
}
