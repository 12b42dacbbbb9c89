package com.ixlevio.landing.analytics.clicks

import com.ixlevio.analytics.AnalyticsLogger

object L1ClickLogger {
    fun log(page: String) = AnalyticsLogger.logPrefixedEvent("L1_Click", page)
}
