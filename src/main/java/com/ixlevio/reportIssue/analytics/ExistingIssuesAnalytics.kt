/*
 * Sends analytics events for the existing-issues screen. Each event goes to the Flurry service
 * with its screen-name property set to Existing_Issues.
 */
package com.ixlevio.reportIssue.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object ExistingIssuesAnalytics {

    fun trackExistingIssues(eventName: String, properties: EventProperties = EventProperties())
     {
        AnalyticsHub
            .logEvent(
                eventName, properties.putString(
                    AnalyticsConstants.screenNameKey(),
                    "Existing_Issues"
                ), AnalyticsHub.AnalyticsService.FLURRY
            )
    }
}
