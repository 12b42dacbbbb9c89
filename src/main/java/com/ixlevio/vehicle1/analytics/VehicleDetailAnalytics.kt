/*
 * Logs analytics events for the vehicle detail screen to Flurry and always attaches the fixed
 * screen label "Vehicle detail details screen" under the screen key. trackEventWithProperty wraps
 * a single key and value in a new EventProperties and then calls trackEventWithProperties, so both
 * paths get the same screen tag.
 */
package com.ixlevio.vehicle1.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object VehicleDetailAnalytics {

    fun trackEvent(eventName: String) {
        AnalyticsHub.logEvent(eventName, EventProperties().putString(AnalyticsConstants.screenKey(), "Vehicle detail details screen"), AnalyticsHub.AnalyticsService.FLURRY)
    }

    fun trackEventWithProperty(eventName: String, key: String, value: String?) {
        trackEventWithProperties(eventName, EventProperties().putString(key, value))
    }

    fun trackEventWithProperties(eventName: String, properties: EventProperties) {
        AnalyticsHub.logEvent(eventName, properties.putString(AnalyticsConstants.screenKey(), "Vehicle detail details screen"), AnalyticsHub.AnalyticsService.FLURRY)
    }
}
