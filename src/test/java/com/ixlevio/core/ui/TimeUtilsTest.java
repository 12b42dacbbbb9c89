package com.ixlevio.core.ui;

import static org.junit.Assert.assertEquals;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.preferences.SharedPrefs;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Passbooks, history and reports show times in the user's time zone through TimeUtils. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LocoApplication.class)
public class TimeUtilsTest {

  // 2026-03-15 20:00:00 UTC = 2026-03-16 01:30 in Asia/Kolkata
  private static final long T = 1773604800000L;

  @Before
  public void userInIndia() {
    SharedPrefs.getInstance().putString("USER_TIMEZONE", "Asia/Kolkata");
  }

  @Test
  public void datesAreInTheUsersTimeZone() {
    assertEquals("Asia/Kolkata", TimeUtils.getUserTimeZone());
    assertEquals("16th Mar 2026", TimeUtils.formatOrdinalDate(T));
    assertEquals("1st Mar 2026", TimeUtils.formatOrdinalDate(T - 15L * 86_400_000L));
    assertEquals("12th Mar 2026", TimeUtils.formatOrdinalDate(T - 4L * 86_400_000L));
    assertEquals("01:30 AM, 16 Mar 2026", TimeUtils.formatDateTime(String.valueOf(T)));
    assertEquals("", TimeUtils.formatDateTime(null));
  }

  @Test
  public void dayBoundsFollowTheUsersMidnight() {
    long midnight = T - (90L * 60_000L); // 2026-03-16 00:00 IST
    assertEquals(midnight, TimeUtils.startOfDay(T));
    assertEquals(midnight, TimeUtils.daysAgo(0, T));
    assertEquals(midnight - 86_400_000L, TimeUtils.daysAgo(1, T));
    assertEquals(midnight + 2 * 86_400_000L - 1, TimeUtils.addDaysToEnd(T, 1));
    assertEquals(midnight + 9 * 3_600_000L + 30 * 60_000L, TimeUtils.addHoursMinutes(midnight, 9, 30));
  }

  @Test
  public void durationsInDaysHoursMinutesAndSeconds() {
    assertEquals("1d 2h 5m 7s", TimeUtils.formatDuration("93907", true, true));
    assertEquals("26h 5m", TimeUtils.formatDuration("93907", false, false));
    assertEquals("0m", TimeUtils.formatDuration("30", false, false));
    assertEquals("30s", TimeUtils.formatDuration("30", false, true));
    assertEquals("", TimeUtils.formatDuration(null, true, true));
    assertEquals("", TimeUtils.formatElapsed(30_000.0, null));
    assertEquals("2h 5m", TimeUtils.formatElapsed(7_500_000.0, null));
  }
}
