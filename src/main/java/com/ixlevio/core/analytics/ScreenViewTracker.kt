package com.ixlevio.core.analytics

object ScreenViewTracker {
    var lastScreen: String = AnalyticsConstants.VALUE_UNKNOWN
}
