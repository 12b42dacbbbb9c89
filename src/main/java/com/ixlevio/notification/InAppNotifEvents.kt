/*
 * Sends in-app notification analytics to Flurry through AnalyticsHub. One event is sent when a
 * notification button is tapped and another when the notification is viewed. Both tag the event as
 * forced or optional, based on maxEventTime.
 */
package com.ixlevio.notification

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object InAppNotifEvents {

    /**
     * timeElapsed is logged as given; the fragment passes milliseconds since the manager's last
     * update.
     */
    fun buttonClickEvent(buttonName: String?, campaignName: String?, timeElapsed: Long, maxEventTime: Long, screen: String) {
        "inside buttonClickEvent sending timeElapsed : $timeElapsed , screenName : $screen"
        val type = getType(maxEventTime)
        AnalyticsHub.logEvent(
            AnalyticsConstants.buttonClickEventName(),
            EventProperties().putString(AnalyticsConstants.buttonNameKey(), buttonName)
                .putString(AnalyticsConstants.screenNameKey(), screen)
                .putString(AnalyticsConstants.campaignNameKey(), campaignName)
                .putLong(AnalyticsConstants.timeElapsedKey(), timeElapsed)
                .putString(AnalyticsConstants.typeKey(), type),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * A zero maxEventTime yields "optional", and any other value, negatives included, yields
     * "forced". The fragment passes 0 when the notification has no limit set.
     */
    private fun getType(maxEventTime: Long) = if (maxEventTime == 0L) "optional" else "forced"

    /**
     * Unlike the click event, this one also records maxEventTime itself alongside the derived
     * type.
     */
    fun logInAppNotifViewEvent(time: Long, maxEventTime: Long, campaignName: String?, screen: String) {
        "inside logInAppNotifViewEvent sending time : $time , screenName : $screen"
        val type = getType(maxEventTime)
        AnalyticsHub.logEvent(
            AnalyticsConstants.viewEventName(),
            EventProperties().putString(AnalyticsConstants.screenNameKey(), screen)
                .putString(AnalyticsConstants.campaignNameKey(), campaignName)
                .putLong(AnalyticsConstants.maxTimesKey(), maxEventTime)
                .putString(AnalyticsConstants.typeKey(), type)
                .putLong(AnalyticsConstants.timeKey(), time),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }
}
