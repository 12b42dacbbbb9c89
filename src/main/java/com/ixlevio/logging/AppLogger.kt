/*
 * Singleton grouping logger initialization with debug and warning messages.
 */
package com.ixlevio.logging

import android.content.Context

object AppLogger {

    fun initialize(context: Context) {
    }

    fun logDebug(message: String?) {
    }

    fun logWarning(message: String?) {
    }
}
