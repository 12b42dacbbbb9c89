/*
 * Logs analytics events to Flurry through AnalyticsHub and tags each event with the screen it came
 * from. Each method builds an EventProperties chain that holds the screen key and, where given, a
 * filter or source value. It then passes that chain, the event name and the FLURRY service to
 * AnalyticsHub.logEvent. No state is kept between calls.
 */
package com.ixlevio.vehicle1.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object AnalyticsTracker {

    /**
     * The default is evaluated on each call, so a caller that passes no properties gets a new,
     * empty EventProperties.
     */
    fun trackEventWithProperties(eventName: String, screen: String?, properties: EventProperties = EventProperties()) {
        AnalyticsHub.logEvent(eventName,  properties.putString(AnalyticsConstants.screenKey(), screen), AnalyticsHub.AnalyticsService.FLURRY)
    }

    fun trackScreenFilterEvent(eventName: String, screen: String, filter: String) {
        AnalyticsHub.logEvent(eventName, EventProperties().putString(AnalyticsConstants.screenKey(), screen).putString(AnalyticsConstants.filterKey(), filter), AnalyticsHub.AnalyticsService.FLURRY)
    }

    fun trackScreenEvent(eventName: String, screen: String?) {
        AnalyticsHub.logEvent(eventName,  EventProperties().putString(AnalyticsConstants.screenKey(), screen), AnalyticsHub.AnalyticsService.FLURRY)
    }

    /**
     * Logs the event with both the source and the screen it was triggered from.
     */
    fun trackEventWithSource(eventName: String, screen: String?, source: String?) {
        AnalyticsHub.logEvent(eventName, EventProperties().putString(AnalyticsConstants.sourceKey(), source).putString(AnalyticsConstants.screenKey(), screen), AnalyticsHub.AnalyticsService.FLURRY)
    }
}
