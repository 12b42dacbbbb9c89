package com.ixlevio.onboarding.analytics

import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.analytics.AnalyticsConstants

/** The onboarding tour's events: next, skip, done, and the time spent on each page. */
object AnalyticsTracker {

    fun trackNext() = AnalyticsEvents.logEvent("onboarding_next", EventProperties())

    fun trackSkip() = AnalyticsEvents.logEvent("onboarding_skip", EventProperties())

    fun trackDone() = AnalyticsEvents.logEvent("onboarding_done", EventProperties())

    fun trackPageTime(screen: String?, page: String, duration: Long) {
        AnalyticsEvents.logEventWithOptionalProps(
            page,
            screen,
            EventProperties().putLong(AnalyticsConstants.durationKey, duration)
        )
    }
}
