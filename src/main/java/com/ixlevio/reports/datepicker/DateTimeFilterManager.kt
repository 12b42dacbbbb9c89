package com.ixlevio.reports.datepicker

import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.ui.TimeUtils
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class DateTimeFilterManager {
    private val timeZone: TimeZone = TimeZone.getTimeZone(TimeUtils.getUserTimeZone())

    val startTime: DateTime = DateTime
        .now(DateTimeZone.forTimeZone(timeZone))
        .minusYears(4)
        .minusMonths(11)
        .withTimeAtStartOfDay()

    fun getRangeOfDays(numberOfDays: Int): DateRangePair<Long, Long> {
        val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
        return DateRangePair(
            currentTime.K(numberOfDays).u().time,
            currentTime.u().time
        )
    }

    val lastDayRange: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                currentTime.K(1).u().time,
                currentTime.u().time
            )
        }

    val todaySoFarRange: DateRangePair<Long, Long>
        get() {
            val time = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                time.withTimeAtStartOfDay().u().time, time.u().time
            )
        }

    var defaultRange: DateRangePair<Long, Long> = DateRangePair(
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).minusYears(1).u().time,
            DateTime.now(DateTimeZone.forTimeZone(timeZone)).u().time
    )
        private set

    val previousMonthRange: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(currentTime.minusYears(1).u().time, currentTime.I(1).u().time)
        }

    val previousMonthRangeFull: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            val startDate = currentTime.M(2).I(1).withTimeAtStartOfDay()
            val endDate = currentTime.I(1).withTimeAtStartOfDay().R(23).T(59)
            return DateRangePair(startDate.u().time, endDate.u().time)
        }

    val lastThirtyDaysRange: DateRangePair<Long, Long>
        get() {
            val currentTime = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            val endDate = currentTime.I(1).withTimeAtStartOfDay().R(23).T(59)
            val startDate = currentTime.I(30).withTimeAtStartOfDay()
            return DateRangePair(startDate.u().time, endDate.u().time)
        }

    val previousMonthLocalRange: DateRangePair<Long, Long>
        get() {
            val yearMonth = LocalDate(DateTimeZone.forTimeZone(timeZone)).z(1)
            val startDate = yearMonth.n().p().B(
                DateTimeZone.forTimeZone(timeZone)
            )
            val endDate = yearMonth.n().o().B(
                DateTimeZone.forTimeZone(timeZone)
            ).R(23).T(59)
            return DateRangePair(
                startDate.u().time,
                endDate.u().time
            )
        }

    val previousYearRange: DateRangePair<Long, Long>
        get() {
            val yearMonth = LocalDate(DateTimeZone.forTimeZone(timeZone)).y(1)
            val startDate = yearMonth.j().p().B(
                DateTimeZone.forTimeZone(timeZone)
            )
            val endDate = yearMonth.j().o().B(
                DateTimeZone.forTimeZone(timeZone)
            ).R(23).T(59)
            return DateRangePair(
                startDate.u().time,
                endDate.u().time
            )
        }

    val lastWeekRange: DateRangePair<Long, Long>
        get() = DateRangePair(
            DateTime
                    .now(DateTimeZone.forTimeZone(timeZone))
                    .I(7)
                    .withTimeAtStartOfDay()
                    .u().time,
            DateTime.now(DateTimeZone.forTimeZone(timeZone))
                .I(1).withTimeAtStartOfDay()
                .R(23)
                .T(59)
                .u().time
        )

    val todayRange: DateRangePair<Long, Long>
        get() {
            return DateRangePair(
                    LocalDate(DateTimeZone.forTimeZone(timeZone))
                    .C(1)
                    .B(
                            DateTimeZone.forTimeZone(timeZone)
                    ).u().time
                    ,
                DateTime.now(DateTimeZone.forTimeZone(timeZone))
                    .u().time
            )
        }

    val currentWeekRange: DateRangePair<Long, Long>
        get() {
            return DateRangePair(
                    LocalDate(DateTimeZone.forTimeZone(timeZone))
                    .n()
                    .p()
                    .B(
                            DateTimeZone.forTimeZone(timeZone)
                    )
                    .u().time
                    ,
                DateTime.now(DateTimeZone.forTimeZone(timeZone))
                    .u().time
            )
        }

    val tomorrowRange: DateRangePair<Long, Long>
        get() {
            val today = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            val tomorrow = today.I(1).withTimeAtStartOfDay()
            return DateRangePair(tomorrow.u().time,
                com.ixlevio.R(23).T(59).u().time)
        }

    val yearRange: DateRangePair<Long, Long>
        get() {
            val currentMonth = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                startTime.u().time,
                currentMonth.u().time
            )
        }


    val currentMonthRange: DateRangePair<Long, Long>
        get() {
            val currentMonth = DateTime.now(DateTimeZone.forTimeZone(timeZone))
            return DateRangePair(
                currentMonth.M(1).withTimeAtStartOfDay().u().time,
                currentMonth.I(1).withTimeAtStartOfDay().R(23).T(59).u().time
            )
        }

    val lastSixMonthsRange: DateRangePair<Long, Long>
        get() = DateRangePair(
            DateTime.now(DateTimeZone.forTimeZone(timeZone))
                .I(6)
                .withTimeAtStartOfDay()
                .u().time,
            DateTime.now(DateTimeZone.forTimeZone(timeZone))
                .u().time
        )

    companion object {

        private var minRange: Int = 1
        var maxRange: Int = 60
            private set
        private var monthRange: Int = 30
        private var quarterRange: Int = 15
        private var weekRange: Int = 5
    }
}
