/*
 * Formats a timestamp relative to now and picks a coarser minimum unit as the gap grows: hours,
 * then days, then weeks, then years once the gap passes four weeks.
 */
package com.ixlevio.dashboard.timestamps;

import javax.inject.Inject;

import android.text.format.DateUtils;

public class RelativeTimeFormatter {
  @Inject public RelativeTimeFormatter() {}

  public CharSequence formatRelativeTime(long timestamp) {
    long now = System.currentTimeMillis();
    long delta = now - timestamp;
    // For example, a timestamp 3 days old skips this branch and takes the day branch. A future
    // timestamp gives a negative delta and lands here.
    if (delta < DateUtils.DAY_IN_MILLIS) {
      return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(),
          DateUtils.HOUR_IN_MILLIS);
    } else if (delta < DateUtils.WEEK_IN_MILLIS) {
      return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(),
          DateUtils.DAY_IN_MILLIS);
    } else if (delta < 4 * DateUtils.WEEK_IN_MILLIS) {
      return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(),
          DateUtils.WEEK_IN_MILLIS);
    } else {
      return DateUtils.getRelativeTimeSpanString(timestamp, System.currentTimeMillis(),
          DateUtils.YEAR_IN_MILLIS);
    }
  }
}
