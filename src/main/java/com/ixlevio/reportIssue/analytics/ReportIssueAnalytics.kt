/*
 * Sends Flurry analytics events tagged with a screen name. trackReportIssue logs any event name
 * under Report_An_Issue, and trackLiveView always logs the live view event under Live View.
 */
package com.ixlevio.reportIssue.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object ReportIssueAnalytics {

    fun trackReportIssue(eventName: String, properties: EventProperties = EventProperties()) {
        AnalyticsHub.logEvent(
            eventName,
            properties.putString(
                AnalyticsConstants.screenNameKey(),
                "Report_An_Issue"
            ), AnalyticsHub.AnalyticsService.FLURRY
        )
    }
    /**
     * Has no default properties, so the caller must supply them; only the screen-name key is
     * added.
     */
    fun trackLiveView(properties: EventProperties) {
        AnalyticsHub.logEvent(
            AnalyticsConstants.liveViewEvent(),
            properties.putString(
                AnalyticsConstants.screenNameKey(),
                "Live View"
            ), AnalyticsHub.AnalyticsService.FLURRY
        )
    }

}
