package com.ixlevio.core.ui

import com.orhanobut.logger.a
import com.orhanobut.logger.b_2
import com.orhanobut.logger.f_2
import com.orhanobut.logger.h_2

object AppLogger {

    fun initLogger(showThreadInfo: Boolean, methodStackTracelineCount: Int) {
        val formatStrategy: b_2 = h_2.k().c(showThreadInfo)
                .b(methodStackTracelineCount)
                .d("FleetApp")
                .a()
        f_2.a(LoggerAdapter(formatStrategy))
    }

    // Reports no log as loggable.
    class LoggerAdapter(private val formatStrategy: b_2) : a(formatStrategy) {
        override fun b(priority: Int, tag: String?): Boolean {
            return false
        }
    }

    fun logError(message: String) {
        f_2.e(message)
    }

    fun logDebug(message: String) {
        f_2.b(message)
    }

    fun logWarning(message: String) {
        f_2.c(message)
    }

    fun logInfo(message: String) {
        f_2.d(message)
    }
}
