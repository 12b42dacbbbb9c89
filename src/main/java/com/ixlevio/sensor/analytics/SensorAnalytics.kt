/*
 * Sends analytics events to the Flurry service through AnalyticsHub, each tagged with a
 * screen-name property under the key from AnalyticsConstants. The two trackLoptEvent variants fix
 * the screen name to "More_Information_Sensors": one starts from new properties and the other adds
 * the name to the caller's. trackScreenEvent takes the screen name from the caller.
 */
package com.ixlevio.sensor.analytics

import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties

object SensorAnalytics {
    fun trackLoptEvent(eventName: String) {
        val properties = EventProperties().putString(
            AnalyticsKeys.AnalyticsConstants.screenNameKey(),
            "More_Information_Sensors"
        )
        AnalyticsHub.logEvent(
            eventName, properties, AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    fun trackLoptEvent(eventName: String, properties: EventProperties) {
        val updatedProperties = properties.putString(
            AnalyticsKeys.AnalyticsConstants.screenNameKey(), "More_Information_Sensors"
        )
        AnalyticsHub.logEvent(
            eventName,
            updatedProperties, AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    fun trackScreenEvent(
        screenName: String, eventName: String,
        properties: EventProperties
    ) {
        val updatedProperties = properties.putString(AnalyticsKeys.AnalyticsConstants.screenNameKey(), screenName)
        AnalyticsHub.logEvent(
            eventName,
            updatedProperties, AnalyticsHub.AnalyticsService.FLURRY
        )
    }

}
