package com.ixlevio.landing.analytics.clicks

import com.ixlevio.analytics.AnalyticsLogger

object L2ClickLogger {
    fun log(page: String) = AnalyticsLogger.logPrefixedEvent("L2_Click", page)
}
