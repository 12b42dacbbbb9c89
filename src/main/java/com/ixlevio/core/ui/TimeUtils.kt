package com.ixlevio.core.ui

import android.content.Context
import android.content.res.Resources
import com.ixlevio.R
import com.ixlevio.constants.DateFormats
import com.ixlevio.preferences.SharedPrefs
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Time zone, day bounds and the app's date and duration texts; times are epoch millis unless named otherwise. */
object TimeUtils {

    const val ONE_MINUTE = 60_000L

    @JvmStatic
    fun getUserTimeZone(): String =
        SharedPrefs.getInstance().getString("USER_TIMEZONE", null) ?: TimeZone.getDefault().id

    @JvmStatic
    fun getTimeZoneId(): String = getUserTimeZone()

    private fun calendar(millis: Long): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone(getUserTimeZone())).apply { timeInMillis = millis }

    @JvmStatic
    fun startOfDay(millis: Long): Long = calendar(millis).apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis

    /** Start of the day [days] days before [millis] (a report range's start: 0 is today's midnight). */
    @JvmStatic
    fun daysAgo(days: Int, millis: Long): Long =
        calendar(startOfDay(millis)).apply { add(Calendar.DAY_OF_MONTH, -days) }.timeInMillis

    /** Last millisecond of the day [days] days after [millis]. */
    @JvmStatic
    fun addDaysToEnd(millis: Long, days: Int): Long = daysAgo(-days - 1, millis) - 1

    @JvmStatic
    fun nextDayStart(): Long = daysAgo(-1, System.currentTimeMillis())

    @JvmStatic
    fun addHoursMinutes(millis: Long, hours: Int, minutes: Int): Long =
        millis + TimeUnit.HOURS.toMillis(hours.toLong()) + TimeUnit.MINUTES.toMillis(minutes.toLong())

    @JvmStatic
    fun millisToHours(millis: Long): Double = millis / 3_600_000.0

    /** "15th Mar 2026". */
    @JvmStatic
    fun formatOrdinalDate(millis: Long?): String {
        if (millis == null) return ""
        val day = calendar(millis).get(Calendar.DAY_OF_MONTH)
        val suffix = if (day in 11..13) "th" else when (day % 10) {
            1 -> "st"
            2 -> "nd"
            3 -> "rd"
            else -> "th"
        }
        return day.toString() + suffix + DateFormats.createFormat(" MMM yyyy").format(Date(millis))
    }

    /** [millis] given as text -> "02:30 PM, 15 Mar 2026"; "" when it isn't a number. */
    @JvmStatic
    fun formatDateTime(millis: String?): String {
        val value = millis?.toLongOrNull() ?: return ""
        return DateFormats.dateTimeFormat().format(Date(value))
    }

    @JvmStatic
    fun formatTime(millis: Long?): String = millis.formatTime()

    @JvmStatic
    fun formatTimeDate(millis: Long?): String = millis.formatTimeDate()

    @JvmStatic
    fun getDateTimeWithDayFromEpoch(millis: Long): String = DateFormats.dayDateTimeFormat().format(Date(millis))

    /**
     * [seconds] given as text -> "1d 2h 5m 7s"; days are folded into hours unless [withDays], seconds are left
     * out unless [withSeconds]; "" when it isn't a number.
     */
    @JvmStatic
    fun formatDuration(seconds: String?, withDays: Boolean, withSeconds: Boolean): String {
        var rest = seconds?.toDoubleOrNull()?.toLong() ?: return ""
        val parts = ArrayList<String>()
        if (withDays && rest >= 86_400) {
            parts.add("${rest / 86_400}d")
            rest %= 86_400
        }
        if (rest >= 3_600) parts.add("${rest / 3_600}h")
        rest %= 3_600
        if (rest >= 60 || (!withSeconds && parts.isEmpty())) parts.add("${rest / 60}m")
        if (withSeconds && (rest % 60 > 0 || parts.isEmpty())) parts.add("${rest % 60}s")
        return parts.joinToString(" ")
    }

    /** A span of [seconds] (an ETA, a travel time) -> "2h 5m". */
    @JvmStatic
    fun formatHoursMinutes(seconds: Int?, context: Context?): String = formatDuration(seconds?.toString(), false, false)

    /** A span of [seconds] -> "2:05 Hrs". */
    @JvmStatic
    fun formatHrsMin(seconds: Long?, resources: Resources): String {
        if (seconds == null) return "-"
        return String.format("%d:%02d %s", seconds / 3_600, seconds % 3_600 / 60, resources.getString(R.string.hrs))
    }

    /** A span of [millis] -> "1d 2h 5m"; "" when it is under a minute. */
    @JvmStatic
    fun formatElapsed(millis: Double, context: Context?): String =
        if (millis < ONE_MINUTE) "" else formatDuration((millis / 1000).toString(), true, false)

    /** Time passed since [sinceMillis]. */
    @JvmStatic
    fun getVehicleMovementSince(sinceMillis: Double, context: Context?): String =
        formatElapsed(System.currentTimeMillis() - sinceMillis, context)

    /** The span between two epoch-second times (the passbook's `started_ts` / `ended_ts`); an open one runs to now. */
    @JvmStatic
    fun formatTimeSpan(startedAt: Long?, endedAt: Long?, resources: Resources): String {
        val end = endedAt ?: System.currentTimeMillis() / 1000
        val start = startedAt ?: end
        return formatDuration((end - start).toString(), true, false)
    }
}

/** "15 Mar 2026". */
fun Long?.formatTime(): String = this?.let { DateFormats.shortDateFormat().format(Date(it)) } ?: ""

/** "02:30 PM, 15 Mar 2026". */
fun Long?.formatTimeDate(): String = this?.let { DateFormats.dateTimeFormat().format(Date(it)) } ?: ""
