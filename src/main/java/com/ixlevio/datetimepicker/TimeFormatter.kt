/*
 * Formats Joda DateTime values as date-time or time-only text, choosing a 24-hour or 12-hour
 * pattern from the device setting on each call.
 */
package com.ixlevio.datetimepicker

import android.content.Context
import android.text.format.DateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

open class TimeFormatter(val context: Context) {

    /**
     * The application context must implement AppDetailsRequester, or construction throws
     * ClassCastException.
     */
    val locale: Locale = (context.applicationContext as AppDetailsRequester).locale

    open fun printDateTime(dateTime : DateTime): String {
        val formatter = if (DateFormat.is24HourFormat(context)) {
            DateTimeFormat.forPattern("dd-MM-yyyy H:mm").withLocale(locale)
        } else {
            DateTimeFormat.forPattern("dd-MM-yyyy  hh:mm a").withLocale(locale)
        }
        return formatter.print(dateTime)
    }

    open fun printTime(dateTime : DateTime): String {
        val formatter = if (DateFormat.is24HourFormat(context)) {
            DateTimeFormat.forPattern("H:mm").withLocale(locale)
        } else {
            // For 14:05 this prints "2:05 PM"; the 24-hour branch prints "14:05".
            DateTimeFormat.forPattern("h:mm a").withLocale(locale)
        }
        return formatter.print(dateTime)
    }
}
