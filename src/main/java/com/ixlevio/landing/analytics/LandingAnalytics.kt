package com.ixlevio.landing.analytics

import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object LandingAnalytics {
    fun logEvent(eventName: String, screenName: String, properties: EventProperties) {
        properties.putString("Screen", screenName)
        AnalyticsHub.logEvent(eventName, properties, AnalyticsHub.AnalyticsService.FLURRY)
    }
}
