/*
 * Provides ready-made logging helpers. Each one builds an EventProperties with event names and
 * keys from AnalyticsConstants and passes it to AnalyticsHub.logEvent with the FLURRY service,
 * which the hub fans out to both Amplify and Flurry. EventProperties.putString stores null values
 * as AnalyticsConstants.VALUE_UNKNOWN, so every key a helper writes is present on the event.
 * Several helpers store a parameter under a key whose name differs from the parameter's, so check
 * the key rather than the parameter name.
 */
package com.ixlevio.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub.AnalyticsService
import com.ixlevio.preferences.SharedPrefs

class AnalyticsEvents {

    companion object {

        fun logPairedEvent(primaryValue: String?, secondaryValue: String?) {
            AnalyticsHub.logEvent(
                AnalyticsConstants.pairedEventName(),
                EventProperties()
                    .putString(AnalyticsConstants.pairKeyOne(), primaryValue)
                    .putString(AnalyticsConstants.pairKeyTwo(), secondaryValue),
                AnalyticsService.FLURRY
            )
        }

        /**
         * The second argument is stored under tertiaryKey and the third under secondaryKey, so the
         * argument order differs from the key order.
         */
        fun logTripleEvent(primaryValue: String?, tertiaryValue: String?, secondaryValue: String?) {
            AnalyticsHub.logEvent(
                AnalyticsConstants.tripleEventName(),
                EventProperties()
                    .putString(AnalyticsConstants.primaryKey(), primaryValue)
                    .putString(AnalyticsConstants.secondaryKey(), secondaryValue)
                    .putString(AnalyticsConstants.tertiaryKey(), tertiaryValue),
                AnalyticsService.FLURRY
            )
        }

        fun logValueEvent(value: String?) {
            AnalyticsHub.logEvent(
                AnalyticsConstants.singleEventName(),
                EventProperties()
                    .putString(AnalyticsConstants.secondaryKey(), value),
                AnalyticsService.FLURRY
            )
        }

        /**
         * primaryValue is stored under secondaryKey, not under a primary key.
         */
        fun logAlternatePairEvent(primaryValue: String?, secondaryValue: String?) {
            AnalyticsHub.logEvent(
                AnalyticsConstants.alternatePairEventName(),
                EventProperties()
                    .putString(AnalyticsConstants.secondaryKey(), primaryValue)
                    .putString(AnalyticsConstants.pairKeyTwo(), secondaryValue),
                AnalyticsService.FLURRY
            )
        }

        fun logEvent(eventName: String, properties: EventProperties) {
            AnalyticsHub.logEvent(eventName, properties, AnalyticsService.FLURRY)
        }

        fun logSearchOpened(screenName: String?) = logEvent(
            AnalyticsConstants.searchClickedEvent(), EventProperties().putString(AnalyticsConstants.screenKey(), screenName)
        )

        /**
         * The filter name goes under appliedFilterKey and the screen under screenKey.
         * logFilterSelected follows the same pattern with selectedFilterKey.
         */
        fun logFilterApplied(screenName: String?, filterName: String?) = logEvent(
            AnalyticsConstants.filterAppliedEvent(), EventProperties().putString(AnalyticsConstants.appliedFilterKey(), filterName)
                .putString(AnalyticsConstants.screenKey(), screenName)
        )

        fun logFilterSelected(screenName: String?, filterName: String?) = logEvent(
            AnalyticsConstants.filterSelectedEvent(), EventProperties().putString(AnalyticsConstants.selectedFilterKey(), filterName)
                .putString(AnalyticsConstants.screenKey(), screenName)
        )

        /**
         * Chooses between the two AnalyticsConstants calls only by whether the pending_deeplink
         * key exists in preferences; the stored value is never read.
         */
        fun handlePendingDeeplink(){
            val preferences = SharedPrefs.getInstance()
            if (preferences.contains("pending_deeplink")) {
                AnalyticsConstants.pendingDeeplinkHandled()
            }else
            {
                AnalyticsConstants.defaultUserIdentifier()
            }
        }

        /**
         * value goes under secondaryKey and secondaryValue under tertiaryKey.
         */
        fun logPairedEventWithKey(value: String?, secondaryValue: String?) {
            AnalyticsHub.logEvent(
                AnalyticsConstants.pairEventWithKeyName(),
                EventProperties()
                    .putString(AnalyticsConstants.secondaryKey(), value)
                    .putString(AnalyticsConstants.tertiaryKey(), secondaryValue),
                AnalyticsService.FLURRY
            )
        }

        /**
         * An event name containing a space is trimmed and each space is replaced by an underscore,
         * so "Add to cart" becomes "Add_to_cart". Properties that are passed in are changed in
         * place and gain primaryKey; when none are passed, a new set is created.
         */
        fun logEventWithOptionalProps(
            eventName: String,
            value: String?,
            properties: EventProperties?,
        ) {
            val event = if (eventName.contains(" ")) {
                eventName.trim().replace(" ", "_")
            } else eventName

            val eventProperties = properties?.putString(AnalyticsConstants.primaryKey(),value)
                ?: EventProperties().putString(AnalyticsConstants.primaryKey(),value)

            AnalyticsHub.logEvent(event, eventProperties, AnalyticsService.FLURRY)
        }


        /**
         * value always lands under primaryKey, as VALUE_UNKNOWN when null. key is added only when
         * newValue is non-null. The event name is normalised the same way as in
         * logEventWithOptionalProps.
         */
        fun logEventWithKeyValue(
            eventName: String,
            value: String?,
            key: String,
            newValue: String?
        ) {
            val event =
                if (eventName.contains(" ")) eventName.trim().replace(" ", "_") else eventName
            val properties = EventProperties()
                .putString(AnalyticsConstants.primaryKey(),value)
            newValue?.let { properties.putString(key, it) }
            AnalyticsHub.logEvent(event, properties, AnalyticsService.FLURRY)
        }

        /**
         * Same shape as logValueEvent, but sent under valueEventName.
         */
        fun logValueEventAlt(value: String?) {
            AnalyticsHub.logEvent(
                AnalyticsConstants.valueEventName(),
                EventProperties()
                    .putString(AnalyticsConstants.secondaryKey(), value),
                AnalyticsService.FLURRY
            )
        }

    }
}
