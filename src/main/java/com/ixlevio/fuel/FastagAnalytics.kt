/*
 * Sends single-field fastag events to Flurry through AnalyticsHub. Each event is tagged with the
 * "Fastag Detail" screen name, which FastagDetailFragment also reports as its own.
 */
package com.ixlevio.fuel

import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties

object FastagAnalytics {

    /**
     * The id is passed on unchecked, including when it is null.
     */
    fun trackFastagIdEvent(fastagId: String?) {
        AnalyticsHub.logEvent(
            AnalyticsKeys.getFastagIdEventName(),
            EventProperties()
                .putString(AnalyticsKeys.getFastagIdKey(), fastagId)
                .putString(AnalyticsKeys.getScreenNameKey(), "Fastag Detail"),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    fun trackFastagNameEvent(fastagName: String?) {
        AnalyticsHub.logEvent(
            AnalyticsKeys.getFastagNameEventName(),
            EventProperties()
                .putString(AnalyticsKeys.getFastagNameKey(), fastagName)
                .putString(AnalyticsKeys.getScreenNameKey(), "Fastag Detail"),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }
}
