/*
 * Turns notification intents into analytics events. logAnalyticsForNotif reads an integer type and
 * logs a fixed event name for it. It takes the type from the targeted bundle when the intent
 * carries one, and otherwise from the intent's own extras. logNotificationOpenedEvent logs an
 * opened event with the notification title. Both methods keep no state and accept a null intent.
 */
package com.ixlevio.notification

import android.content.Intent
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties

class NotificationDataUtil {
    companion object {

        const val TARGETED_INTENT_BUNDLE = "targeted_intent_bundle"
        const val NOTIFICATION_TYPE = "notification_type"
        const val NOTIFICATION_TYPE_FOR_ANALYTICS = "notification_type_anal"
        const val NAL = 1
        const val YAP_WALLET_DETAIL = 8
        const val FASTAG_LIST = 9
        const val FASTAG_DETAIL = 10

        /**
         * Does nothing for a null intent. Values 0 to 6 and 8 each map to one event name. Any
         * other value, 7 included, logs nothing.
         */
        fun logAnalyticsForNotif(intent: Intent?) {
            intent?.let {
                val bundle = intent.getBundleExtra(TARGETED_INTENT_BUNDLE)
                if (bundle != null) {
                    // Bundle.getInt returns 0 when the key is absent, so a bundle without the type
                    // still logs Noti_dispatched_single.
                    when (bundle.getInt(NOTIFICATION_TYPE_FOR_ANALYTICS)) {
                        0 -> AnalyticsLogger.logEvent("Noti_dispatched_single")
                        1 -> AnalyticsLogger.logEvent("Noti_dispatched_collection")
                        2 -> AnalyticsLogger.logEvent("Noti_fastag_rejected_single")
                        3 -> AnalyticsLogger.logEvent("Noti_fastag_rejected_collection")
                        4 -> AnalyticsLogger.logEvent("Noti_toll_transaction_single")
                        5 -> AnalyticsLogger.logEvent("Noti_toll_transaction_collection")
                        6 -> AnalyticsLogger.logEvent("Noti_wallet_credited")
                        8 -> AnalyticsLogger.logEvent("Noti_wallet_balance_low")
                    }

                } else {
                    // Here the default is -1, which matches no branch, so an intent without the
                    // type logs nothing.
                    when (intent.getIntExtra(NOTIFICATION_TYPE_FOR_ANALYTICS, -1)) {
                        0 -> AnalyticsLogger.logEvent("Noti_dispatched_single")
                        1 -> AnalyticsLogger.logEvent("Noti_dispatched_collection")
                        2 -> AnalyticsLogger.logEvent("Noti_fastag_rejected_single")
                        3 -> AnalyticsLogger.logEvent("Noti_fastag_rejected_collection")
                        4 -> AnalyticsLogger.logEvent("Noti_toll_transaction_single")
                        5 -> AnalyticsLogger.logEvent("Noti_toll_transaction_collection")
                        6 -> AnalyticsLogger.logEvent("Noti_wallet_credited")
                        8 -> AnalyticsLogger.logEvent("Noti_wallet_balance_low")
                    }
                }
            }

        }

        /**
         * The title falls back to VALUE_UNKNOWN when the intent is null or has no title extra. The
         * event goes only to the FLURRY service.
         */
        fun logNotificationOpenedEvent(intent: Intent?) {
            val title = intent?.getStringExtra(AnalyticsConstants.KEY_TITLE)
                ?: AnalyticsConstants.VALUE_UNKNOWN

            AnalyticsHub.logEvent(
                AnalyticsConstants.EVENT_NOTIFICATION_OPENED,
                EventProperties()
                    .putString(AnalyticsConstants.KEY_TITLE, title),
                AnalyticsHub.AnalyticsService.FLURRY
            )
        }
    }
}
