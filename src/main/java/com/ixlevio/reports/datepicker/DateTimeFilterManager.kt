/*
 * Builds the preset date ranges for the report date picker as pairs of epoch milliseconds in the
 * user's time zone. Most getters call DateTime.now on each read, so two reads can differ.
 * startTime and defaultRange are fixed once, when the manager is built. Ranges that end on a past
 * day close at 23:59 with zero seconds, while ranges that end now use the current instant.
 */
package com.ixlevio.reports.datepicker

import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.ui.TimeUtils
import java.util.TimeZone
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class DateTimeFilterManager @Inject constructor() {
    /**
     * TimeZone.getTimeZone falls back to GMT when the id is not recognised, and every range below
     * would then be computed in GMT.
     */
    private val timeZone: TimeZone = TimeZone.getTimeZone(TimeUtils.getUserTimeZone())

    /**
     * Evaluated once at construction: built on 15 June, it points to 00:00 on 15 July five
     * calendar years back. yearRange starts here, and DatePickerAdapter compares range starts with
     * it.
     */
    val startTime: DateTime = DateTime
        .now(DateTimeZone.forTimeZone(timeZone))
        .minusYears(4)
        .minusMonths(11)
        .withTimeAtStartOfDay()

    /**
     * minusDays keeps the time of day, so 7 read on a Wednesday at 14:30 gives the previous
     * Wednesday at 14:30 through now.
     */
    fun getRangeOfDays(numberOfDays: Int): DateRangePair<Long, Long> {
        val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
        return DateRangePair(
            currentTime.minusDays(numberOfDays).toDate().time,
            currentTime.toDate().time
        )
    }

    /**
     * Same result as getRangeOfDays(1).
     */
    val lastDayRange: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                currentTime.minusDays(1).toDate().time,
                currentTime.toDate().time
            )
        }

    /**
     * Gives the same span as todayRange, local midnight to now, but reaches midnight through
     * withTimeAtStartOfDay.
     */
    val todaySoFarRange: DateRangePair<Long, Long>
        get() {
            val time = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                time.withTimeAtStartOfDay().toDate().time, time.toDate().time
            )
        }

    /**
     * Fixed at construction to run from one year back to that instant; only this class may set it.
     */
    var defaultRange: DateRangePair<Long, Long> = DateRangePair(
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusYears(1).toDate().time,
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).toDate().time
    )
        private set

    val previousMonthRange: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            // Runs from one year ago to this same time yesterday.
            return DateRangePair(currentTime.minusYears(1).toDate().time, currentTime.minusDays(1).toDate().time)
        }

    val previousMonthRangeFull: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            // Read on 15 March, this gives 1 February 00:00 to the last day of February at 23:59,
            // since the first of this month minus one day is the previous month's last day.
            val startDate = currentTime.minusMonths(1).withDayOfMonth(1).withTimeAtStartOfDay()
            val endDate = currentTime.withDayOfMonth(1).minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59)
            return DateRangePair(startDate.toDate().time, endDate.toDate().time)
        }

    val lastThirtyDaysRange: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            // Starts at midnight thirty days back and ends at 23:59 yesterday, so today is left
            // out.
            val endDate = currentTime.minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59)
            val startDate = currentTime.minusDays(30).withTimeAtStartOfDay()
            return DateRangePair(startDate.toDate().time, endDate.toDate().time)
        }

    val previousMonthLocalRange: DateRangePair<Long, Long>
        get() {
            // Works on the calendar date, then takes the month's first and last day; read in
            // March, this gives 1 to 28 or 29 February.
            val yearMonth = LocalDate(DateTimeZone.forTimeZone(timeZone)).minusMonths(1)
            val startDate = yearMonth.dayOfMonth().withMinimumValue().toDateTimeAtStartOfDay(
                DateTimeZone.forTimeZone(timeZone)
            )
            val endDate = yearMonth.dayOfMonth().withMaximumValue().toDateTimeAtStartOfDay(
                DateTimeZone.forTimeZone(timeZone)
            ).withHourOfDay(23).withMinuteOfHour(59)
            return DateRangePair(
                startDate.toDate().time,
                endDate.toDate().time
            )
        }

    val previousYearRange: DateRangePair<Long, Long>
        get() {
            // Read on any day this year, this gives 1 January 00:00 to 31 December 23:59 of last
            // year; withMaximumValue on dayOfYear handles both 365 and 366 days.
            val yearMonth = LocalDate(DateTimeZone.forTimeZone(timeZone)).minusYears(1)
            val startDate = yearMonth.dayOfYear().withMinimumValue().toDateTimeAtStartOfDay(
                DateTimeZone.forTimeZone(timeZone)
            )
            val endDate = yearMonth.dayOfYear().withMaximumValue().toDateTimeAtStartOfDay(
                DateTimeZone.forTimeZone(timeZone)
            ).withHourOfDay(23).withMinuteOfHour(59)
            return DateRangePair(
                startDate.toDate().time,
                endDate.toDate().time
            )
        }

    val lastWeekRange: DateRangePair<Long, Long>
        get() = DateRangePair(
            DateTime
                    .now(DateTimeZone.forTimeZone(timeZone))
                    .minusDays(7)
                    .withTimeAtStartOfDay()
                    .toDate().time,
            DateTime.now(DateTimeZone.forTimeZone(timeZone))
                .minusDays(1).withTimeAtStartOfDay()
                .withHourOfDay(23)
                .withMinuteOfHour(59)
                .toDate().time
        )

    val todayRange: DateRangePair<Long, Long>
        get() {
            return DateRangePair(
                    LocalDate(DateTimeZone.forTimeZone(timeZone))
                    .toDateTimeAtStartOfDay(
                            DateTimeZone.forTimeZone(timeZone)
                    ).toDate().time
                    ,
                DateTime.now(DateTimeZone.forTimeZone(timeZone))
                    .toDate().time
            )
        }

    val currentWeekRange: DateRangePair<Long, Long>
        get() {
            // Joda's ISO weeks start on Monday, so this runs from this Monday's midnight to now.
            return DateRangePair(
                    LocalDate(DateTimeZone.forTimeZone(timeZone))
                    .dayOfWeek()
                    .withMinimumValue()
                    .toDateTimeAtStartOfDay(
                            DateTimeZone.forTimeZone(timeZone)
                    )
                    .toDate().time
                    ,
                DateTime.now(DateTimeZone.forTimeZone(timeZone))
                    .toDate().time
            )
        }

    val tomorrowRange: DateRangePair<Long, Long>
        get() {
            val today = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            val tomorrow = today.plusDays(1).withTimeAtStartOfDay()
            return DateRangePair(tomorrow.toDate().time,
                tomorrow.withHourOfDay(23).withMinuteOfHour(59).toDate().time)
        }

    val yearRange: DateRangePair<Long, Long>
        get() {
            val currentMonth = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            // Starts at the fixed startTime rather than at a point taken from now.
            return DateRangePair(
                startTime.toDate().time,
                currentMonth.toDate().time
            )
        }


    val currentMonthRange: DateRangePair<Long, Long>
        get() {
            val currentMonth = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                currentMonth.withDayOfMonth(1).withTimeAtStartOfDay().toDate().time,
                currentMonth.minusDays(1).withTimeAtStartOfDay().withHourOfDay(23).withMinuteOfHour(59).toDate().time
            )
        }

    val lastSixMonthsRange: DateRangePair<Long, Long>
        get() = DateRangePair(
            DateTime.now(DateTimeZone.forTimeZone(timeZone))
                .minusMonths(6)
                .withTimeAtStartOfDay()
                .toDate().time,
            DateTime.now(DateTimeZone.forTimeZone(timeZone))
                .toDate().time
        )

    companion object {

        private var minRange: Int = 1
        // Readable from anywhere but assignable only here; nothing in this class changes it from
        // 60.
        var maxRange: Int = 60
            private set
        private var monthRange: Int = 30
        private var quarterRange: Int = 15
        private var weekRange: Int = 5
    }
}
