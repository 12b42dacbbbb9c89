/*
 * Configures the Logger library through initLogger, which builds a pretty format strategy from the
 * given thread-info flag and stack-line count with the fixed tag FleetApp and registers it via the
 * nested adapter; the four log functions then forward a message to Logger at error, debug, warning
 * or info priority.
 */
package com.ixlevio.core.ui

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

object AppLogger {

    fun initLogger(showThreadInfo: Boolean, methodStackTracelineCount: Int) {
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder().showThreadInfo(showThreadInfo)
                .methodCount(methodStackTracelineCount)
                .tag("FleetApp")
                .build()
        Logger.addLogAdapter(LoggerAdapter(formatStrategy))
    }

    // Reports no log as loggable.
    class LoggerAdapter(private val formatStrategy: FormatStrategy) : AndroidLogAdapter(formatStrategy) {
        override fun isLoggable(priority: Int, tag: String?): Boolean {
            return false
        }
    }

    fun logError(message: String) {
        Logger.e(message)
    }

    fun logDebug(message: String) {
        Logger.d(message)
    }

    fun logWarning(message: String) {
        Logger.w(message)
    }

    fun logInfo(message: String) {
        Logger.i(message)
    }
}
