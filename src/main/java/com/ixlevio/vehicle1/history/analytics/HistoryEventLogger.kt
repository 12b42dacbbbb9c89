/*
 * Sends history-screen analytics events to AnalyticsHub through the FLURRY service, each tagged
 * with the screen-name key set to "History"; the keyed variant builds a one-entry property set and
 * hands it to the properties variant.
 */
package com.ixlevio.vehicle1.history.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object HistoryEventLogger {

    fun logEvent(eventName: String) {
        AnalyticsHub.logEvent(
            eventName, EventProperties().putString(
                AnalyticsConstants.getScreenNameKey(),
                "History"
            ), AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * The value may be null and is passed to putString as given.
     */
    fun logEventWithKey(eventName: String, key: String, value: String?) {
        logEventWithProperties(eventName, EventProperties().putString(key, value))
    }

    fun logEventWithProperties(eventName: String, eventProperties: EventProperties) {
        AnalyticsHub.logEvent(
            eventName, eventProperties.putString(
                AnalyticsConstants.getScreenNameKey(),
                "History"
            ), AnalyticsHub.AnalyticsService.FLURRY
        )
    }
}
