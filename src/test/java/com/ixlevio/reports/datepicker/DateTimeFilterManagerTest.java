package com.ixlevio.reports.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ixlevio.callback.DateRangePair;
import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.preferences.SharedPrefs;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date ranges that the reports' date picker asks the server for, in the user's time zone. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class DateTimeFilterManagerTest {

  private static final ZoneId ZONE = ZoneId.of("Asia/Kolkata");
  private DateTimeFilterManager manager;
  private LocalDate today;

  @Before
  public void userInIndia() {
    SharedPrefs.getInstance().putString("USER_TIMEZONE", "Asia/Kolkata");
    manager = new DateTimeFilterManager();
    today = LocalDate.now(ZONE);
  }

  private static LocalDateTime local(long millis) {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE);
  }

  private static void assertStartOfDay(LocalDate day, long millis) {
    assertEquals(day.atStartOfDay(), local(millis));
  }

  private static void assertEndOfDay(LocalDate day, long millis) {
    LocalDateTime t = local(millis);
    assertEquals(day, t.toLocalDate());
    assertEquals(23, t.getHour());
    assertEquals(59, t.getMinute());
  }

  @Test
  public void rollingRangesEndNow() {
    long before = System.currentTimeMillis();
    DateRangePair<Long, Long> days = manager.getRangeOfDays(3);
    assertTrue(days.getSecondParam() >= before && days.getSecondParam() <= System.currentTimeMillis());
    assertEquals(3L * 86_400_000L, days.getSecondParam() - days.getFirstParam());
    DateRangePair<Long, Long> lastDay = manager.getLastDayRange();
    assertEquals(86_400_000L, lastDay.getSecondParam() - lastDay.getFirstParam());
    assertStartOfDay(today, manager.getTodaySoFarRange().getFirstParam());
    assertStartOfDay(today, manager.getTodayRange().getFirstParam());
    assertStartOfDay(today.with(java.time.DayOfWeek.MONDAY), manager.getCurrentWeekRange().getFirstParam());
    assertStartOfDay(today.minusMonths(6), manager.getLastSixMonthsRange().getFirstParam());
    DateRangePair<Long, Long> year = manager.getDefaultRange();
    assertTrue(java.time.Duration.between(local(year.getSecondParam()).minusYears(1), local(year.getFirstParam()))
        .abs().toMillis() < 1000);
  }

  @Test
  public void pastRangesRunFromMidnightToTheEndOfYesterday() {
    DateRangePair<Long, Long> week = manager.getLastWeekRange();
    assertStartOfDay(today.minusDays(7), week.getFirstParam());
    assertEndOfDay(today.minusDays(1), week.getSecondParam());
    DateRangePair<Long, Long> thirty = manager.getLastThirtyDaysRange();
    assertStartOfDay(today.minusDays(30), thirty.getFirstParam());
    assertEndOfDay(today.minusDays(1), thirty.getSecondParam());
    DateRangePair<Long, Long> month = manager.getCurrentMonthRange();
    assertStartOfDay(today.withDayOfMonth(1), month.getFirstParam());
    assertEndOfDay(today.minusDays(1), month.getSecondParam());
    DateRangePair<Long, Long> tomorrow = manager.getTomorrowRange();
    assertStartOfDay(today.plusDays(1), tomorrow.getFirstParam());
    assertEndOfDay(today.plusDays(1), tomorrow.getSecondParam());
  }

  @Test
  public void previousMonthAndYearAreWhole() {
    LocalDate prev = today.minusMonths(1);
    for (DateRangePair<Long, Long> r :
        new DateRangePair[] {manager.getPreviousMonthRangeFull(), manager.getPreviousMonthLocalRange()}) {
      assertStartOfDay(prev.withDayOfMonth(1), r.getFirstParam());
      assertEndOfDay(prev.with(TemporalAdjusters.lastDayOfMonth()), r.getSecondParam());
    }
    DateRangePair<Long, Long> year = manager.getPreviousYearRange();
    assertStartOfDay(LocalDate.of(today.getYear() - 1, 1, 1), year.getFirstParam());
    assertEndOfDay(LocalDate.of(today.getYear() - 1, 12, 31), year.getSecondParam());
  }

  @Test
  public void allTimeStartsAtTheOldestDayThePickerOffers() {
    assertEquals(manager.getStartTime().getMillis(), (long) manager.getYearRange().getFirstParam());
    assertStartOfDay(today.minusYears(4).minusMonths(11), manager.getStartTime().getMillis());
    assertEquals(60, DateTimeFilterManager.Companion.getMaxRange());
  }
}
