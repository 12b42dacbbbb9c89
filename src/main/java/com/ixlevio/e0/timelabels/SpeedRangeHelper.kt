/*
 * Supplies the five localized speed-range labels, the current time in epoch milliseconds, and
 * start and end markers for the current day computed by TimeUtils.
 */
package com.ixlevio.e0.timelabels

import javax.inject.Inject

import com.ixlevio.R
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.TimeUtils
import java.util.Date

class SpeedRangeHelper @Inject constructor() {
    /**
     * Labels come back in the fixed order low, mid, high, higher, highest, so an index into the
     * list matches that rank.
     */
    fun speedLabels(): List<String> {
        return mutableListOf<String>().apply {
            add(this@SpeedRangeHelper.getPhrasedString(R.string.speed_low))
            add(this@SpeedRangeHelper.getPhrasedString(R.string.speed_mid))
            add(this@SpeedRangeHelper.getPhrasedString(R.string.speed_high))
            add(this@SpeedRangeHelper.getPhrasedString(R.string.speed_higher))
            add(this@SpeedRangeHelper.getPhrasedString(R.string.speed_highest))
        }
    }

    /**
     * Every time method below reads the clock afresh through this one, so successive calls return
     * later values.
     */
    fun currentEpochMillis(): Long = Date().time

    fun epochMillisNow(): Long = currentEpochMillis()

    fun nowEpochMillis(): Long = currentEpochMillis()

    fun wallClockMillis(): Long = currentEpochMillis()

    fun currentMillis(): Long = currentEpochMillis()

    fun startOfDayMillis(): Long {
        return TimeUtils.startOfDay(currentEpochMillis())
    }

    /**
     * Calls TimeUtils.daysAgo with zero days instead of a start-of-day function; the exact instant
     * it returns is defined by TimeUtils.
     */
    fun endOfDayMillis(): Long {
        return TimeUtils.daysAgo(0, currentEpochMillis())
    }

    fun sameDayStartMillis(): Long {
        return TimeUtils.startOfDay(currentEpochMillis())
    }

    fun dayStartMillis(): Long {
        return TimeUtils.startOfDay(currentEpochMillis())
    }

    fun dayEndMillis(): Long {
        return TimeUtils.daysAgo(0, currentEpochMillis())
    }

    companion object
}
