/*
 * Application-level source of the picker's locale and user timezone.
 */
package com.ixlevio.datetimepicker

import java.util.Locale

interface AppDetailsRequester {
    val locale: Locale
    val userTimezone: String
}
