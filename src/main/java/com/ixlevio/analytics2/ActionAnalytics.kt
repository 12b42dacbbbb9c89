/*
 * Logs action analytics events to the Flurry service through AnalyticsHub, each method building
 * one EventProperties bag by chained putString calls.
 */
package com.ixlevio.analytics2

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object ActionAnalytics {
    fun trackAction(arg: String?, label: String?) {
        AnalyticsHub.logEvent(
            AnalyticsConstants.ACTION_EVENT_NAME, EventProperties().putString(
                AnalyticsConstants.ACTION_LABEL, label
            ).putString(AnalyticsConstants.ACTION_KEY, arg), AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * Here the caller picks the event name, and the raw text goes under the same action key that
     * trackAction uses.
     */
    fun trackRawEvent(eventName: String, rawEvent: String?) {
        AnalyticsHub.logEvent(
            eventName, EventProperties().putString(
                AnalyticsConstants.ACTION_KEY, rawEvent
            ), AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * eventName is only a property value here: the event name is fixed, and the two arguments fill
     * the action and detail keys.
     */
    fun trackActionWithDetail(eventName: String?, rawEvent: String?) {
        AnalyticsHub.logEvent(
            AnalyticsConstants.ACTION_WITH_DETAIL_EVENT_NAME, EventProperties().putString(
                AnalyticsConstants.ACTION_KEY, eventName
            ).putString(AnalyticsConstants.DETAIL_KEY, rawEvent), AnalyticsHub.AnalyticsService.FLURRY
        )
    }
}
