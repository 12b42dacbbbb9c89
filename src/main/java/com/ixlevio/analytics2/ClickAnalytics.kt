/*
 * Logs click and screen analytics events to the Flurry service through AnalyticsHub, putting the
 * click value and, where given, a source into EventProperties.
 */
package com.ixlevio.analytics2

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object ClickAnalytics {
    fun trackEvent(stringExtra: String?) {
        AnalyticsHub.logEvent(AnalyticsConstants.CLICK_EVENT_NAME, EventProperties().putString(
            AnalyticsConstants.CLICK_KEY, stringExtra), AnalyticsHub.AnalyticsService.FLURRY)
    }

    fun trackEventWithSource(stringExtra: String?, source: String) {
        AnalyticsHub.logEvent(AnalyticsConstants.CLICK_WITH_SOURCE_EVENT_NAME, EventProperties().putString(
            AnalyticsConstants.CLICK_KEY, stringExtra).putString(AnalyticsConstants.SOURCE_KEY, source), AnalyticsHub.AnalyticsService.FLURRY)
    }
    /**
     * Uses the same click and source keys as trackEventWithSource, so only the event name tells
     * screen events apart from sourced clicks.
     */
    fun trackScreenEvent(stringExtra: String?, source: String) {
        AnalyticsHub.logEvent(AnalyticsConstants.SCREEN_EVENT_NAME, EventProperties().putString(
            AnalyticsConstants.CLICK_KEY, stringExtra).putString(AnalyticsConstants.SOURCE_KEY, source), AnalyticsHub.AnalyticsService.FLURRY)
    }


}
