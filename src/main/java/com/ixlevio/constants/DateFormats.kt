package com.ixlevio.constants

import com.ixlevio.core.ui.LocaleHelper
import com.ixlevio.core.ui.TimeUtils
import java.text.SimpleDateFormat
import java.util.TimeZone

/**
 * Centralized [SimpleDateFormat] instances with [LocaleHelper] locale and [TimeUtils] timezone.
 */
object DateFormats {

    /** hh:mm a -> "02:30 PM" */
    fun timeFormat(): SimpleDateFormat = createFormat("hh:mm a")

    /** hh:mm a, dd MMM yyyy -> "02:30 PM, 15 Mar 2026" */
    fun dateTimeFormat(): SimpleDateFormat = createFormat("hh:mm a, dd MMM yyyy")

    /** hh:mm a, EEEE, dd MMM yyyy -> "02:30 PM, Monday, 15 Mar 2026" */
    fun dayDateTimeFormat(): SimpleDateFormat = createFormat("hh:mm a, EEEE, dd MMM yyyy")

    /** d MMMM yyyy -> "15 March 2026" */
    fun longDateFormat(): SimpleDateFormat = createFormat("d MMMM yyyy")

    /** yyyy-MM-dd -> "2026-03-15" */
    fun isoDateFormat(): SimpleDateFormat = createFormat("yyyy-MM-dd")

    /** dd MMM yyyy hh:mm a -> "15 Mar 2026 02:30 PM" */
    fun fullDateTimeFormat(): SimpleDateFormat = createFormat("dd MMM yyyy hh:mm a")

    /** dd MMM yyyy\nhh:mm a -> two-line date/time */
    fun dateNewlineTimeFormat(): SimpleDateFormat = createFormat("dd MMM yyyy\nhh:mm a")

    /** dd-MMM-yyyy -> "15-Mar-2026" */
    fun dashedDateFormat(): SimpleDateFormat = createFormat("dd-MMM-yyyy")

    /** dd-MM hh a -> "15-03 02 PM" */
    fun dayMonthHourFormat(): SimpleDateFormat = createFormat("dd-MM hh a")

    /** dd-MM-yyyy  hh:mm a (two spaces) */
    fun numericDateTimeFormat(): SimpleDateFormat = createFormat("dd-MM-yyyy  hh:mm a")

    /** Create with custom pattern + locale + timezone */
    fun createFormat(pattern: String): SimpleDateFormat {
        // Each call builds a new instance, so callers never share one mutable SimpleDateFormat.
        return SimpleDateFormat(pattern, LocaleHelper.getLocale()).apply {
            // Locale and zone are read at creation, so a later change to either affects only
            // formats created afterwards. TimeZone.getTimeZone falls back to GMT for an ID it does
            // not recognise.
            timeZone = TimeZone.getTimeZone(TimeUtils.getUserTimeZone())
        }
    }

    /** dd/MM/yyyy -> "15/03/2026" */
    fun slashDateFormat(): SimpleDateFormat = createFormat("dd/MM/yyyy")

    /** dd MMM yyyy -> "15 Mar 2026" */
    fun shortDateFormat(): SimpleDateFormat = createFormat("dd MMM yyyy")

    /** dd/MM/yyyy -> "15/03/2026" */
    fun slashDateFormatAlt(): SimpleDateFormat = createFormat("dd/MM/yyyy")

    /** hh:mm a -> "02:30 PM" */
    fun timeFormatAlt(): SimpleDateFormat = createFormat("hh:mm a")

    /** hh:mm a -> "02:30 PM" (the time beside a date range's ordinal date) */
    fun walletFormatTime(): SimpleDateFormat = createFormat("hh:mm a")

    /** dd MMM hh:mm a -> "15 Mar 02:30 PM" (a fuel / temperature reading on a chart axis) */
    fun fuelReportTime(): SimpleDateFormat = createFormat("dd MMM hh:mm a")
}
