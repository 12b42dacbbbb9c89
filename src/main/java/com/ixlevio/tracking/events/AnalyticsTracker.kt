package com.ixlevio.tracking.events

import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.analytics.AnalyticsConstants

/** Screen time of a screen, logged as the other screens do (the screen event with the time spent). */
object AnalyticsTracker {

    fun trackScreenDuration(screen: String?, duration: Long) {
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.screenEventName,
            screen,
            EventProperties().putLong(AnalyticsConstants.durationKey, duration)
        )
    }
}
