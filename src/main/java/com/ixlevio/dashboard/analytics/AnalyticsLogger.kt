/*
 * Builds named analytics events with an EventProperties bag and hands them to AnalyticsHub, always
 * targeting the FLURRY service. Events are grouped into nested objects by area. Each method takes
 * an event name from AnalyticsConstants or a literal, adds its own properties and attaches the
 * screen name under screenKey. Events that carry only a screen name go through the shared logEvent
 * at the bottom, while events with extra properties build their params inline and call
 * AnalyticsHub directly.
 */
package com.ixlevio.dashboard.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object AnalyticsLogger {
    /**
     * Count events put the screen name under screenKey, and logCountUpdated also records the count
     * under countKey before it.
     */
    object CountEvents {
        fun logCountViewed(screenName: String?) {
            val event = AnalyticsConstants.countViewedEvent()
            val params = EventProperties()
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        fun logCountUpdated(screenName: String?, count: Int) {
            val event = AnalyticsConstants.countUpdatedEvent()
            val params = EventProperties().putInt(AnalyticsConstants.countKey(), count)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }
    }

    /**
     * Search events; logSearchPerformed records the search text under searchTextKey alongside the
     * screen.
     */
    object SearchEvents {
        fun logSearchClicked(screenName: String?) {
            val event = AnalyticsConstants.searchClickedEvent()
            val params = EventProperties()
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        fun logSearchPerformed(screenName: String?, text: String?) {
            val event = AnalyticsConstants.searchPerformedEvent()
            val params = EventProperties().putString(AnalyticsConstants.searchTextKey(), text)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }
    }

    /**
     * Filter events; most carry only the screen name and delegate to logEvent, while those with a
     * filter name or count set one extra property first.
     */
    object FilterEvents {
        /**
         * screenName is non-null here, unlike the other methods in this object, so callers must
         * pass a value.
         */
        fun logFilterClicked(screenName: String, filterName: String?) {
            val event = AnalyticsConstants.filterClickedEvent()
            val params = EventProperties().putString(AnalyticsConstants.screenKey(), screenName)
                .putString(AnalyticsConstants.filterNameKey(), filterName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        /**
         * Same shape as the cleared, closed, reset, shown and hidden events below: only the event
         * name differs, and logEvent adds the screen name.
         */
        fun logFilterOpened(screenName: String?) {
            val event = AnalyticsConstants.filterOpenedEvent()
            logEvent(event, screenName)
        }

        fun logFilterApplied(screenName: String?, filterName: String?) {
            val event = AnalyticsConstants.filterAppliedEvent()
            val params = EventProperties().putString(AnalyticsConstants.appliedFilterKey(), filterName)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        fun logFilterSelected(screenName: String?, filterName: String?) {
            val event = AnalyticsConstants.filterSelectedEvent()
            val params = EventProperties().putString(AnalyticsConstants.selectedFilterKey(), filterName)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        fun logFilterCleared(screenName: String?) {
            val event = AnalyticsConstants.filterClearedEvent()
            logEvent(event, screenName)
        }

        fun logFilterClosed(screenName: String?) {
            val event = AnalyticsConstants.filterClosedEvent()
            logEvent(event, screenName)
        }

        fun logFilterReset(screenName: String?) {
            val event = AnalyticsConstants.filterResetEvent()
            logEvent(event, screenName)
        }

        fun logFilterShown(screenName: String?) {
            val event = AnalyticsConstants.filterShownEvent()
            logEvent(event, screenName)
        }

        fun logFilterHidden(screenName: String?) {
            val event = AnalyticsConstants.filterHiddenEvent()
            logEvent(event, screenName)
        }

        /**
         * Logs whatever event name the caller gives with just the screen property; the name is not
         * checked against AnalyticsConstants.
         */
        fun logScreenFilter(screenName: String?, eventName: String) = logEvent(eventName, screenName)

        fun logFilter(screenName: String?) = logEvent(AnalyticsConstants.driverVerificationEvent, screenName)

        fun logFilterP(screenName: String?) = logEvent(AnalyticsConstants.getNearestVehicleEvent(), screenName)

        /**
         * logFilterG, logFilterV and logWalletCardClicked pass literal event names instead of
         * AnalyticsConstants lookups.
         */
        fun logFilterG(screenName: String?) = logEvent("filter_g", screenName)

        fun logFilterV(screenName: String?) = logEvent("filter_v", screenName)

        fun logPassbookClicked(screenName: String?) = logEvent(AnalyticsConstants.passbookViewEvent, screenName)

        fun logWalletCardClicked(screenName: String?) = logEvent("wallet_card_clicked", screenName)

        /**
         * Commodity and state selections are both logged as the filterSelected event with the
         * value under selectedFilterKey, so the event name alone cannot tell them apart.
         */
        fun logCommodityFilter(screenName: String?, commodity: String?) = logFilterSelected(screenName, commodity)

        fun logStateFilter(screenName: String?, state: String?) = logFilterSelected(screenName, state)

        /**
         * Records filterCID under valueKey as an integer; logCallClicked uses the same valueKey
         * for a string value.
         */
        fun logFilterCount(screenName: String?, filterCID: Int?) {
            val event = AnalyticsConstants.filterCountEvent()
            val params = EventProperties().putInt(AnalyticsConstants.valueKey(), filterCID)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }
    }

    object CardActionEvents {
        fun logCallClicked(screenName: String?, callingCode: String?) {
            val event = AnalyticsConstants.callClickedEvent()
            val params = EventProperties().putString(AnalyticsConstants.valueKey(), callingCode)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        fun logDeviceAction(screenName: String?, deviceFactorID: String?) {
            val event = AnalyticsConstants.deviceActionEvent()
            val params = EventProperties().putString(AnalyticsConstants.deviceKey(), deviceFactorID)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsHub.logEvent(event, params, AnalyticsHub.AnalyticsService.FLURRY)
        }

        /**
         * Passes ACTION_KEY in a new EventProperties as params, so logEvent sends both the action
         * and the screen name under ACTION_EVENT_NAME.
         */
        fun logCardAction(screenName: String?, action: String?) = logEvent(AnalyticsConstants.ACTION_EVENT_NAME, screenName,
            EventProperties().putString(AnalyticsConstants.ACTION_KEY, action))
    }

    /**
     * Shared path for screen-only events: a null params gets a new EventProperties, otherwise the
     * caller's properties are extended, and screenKey is put last so it is always present.
     * Example: logFilterOpened("Home") sends filterOpenedEvent with the single property screenKey
     * = Home.
     */
    fun logEvent(eventName: String, screenName: String?, params: EventProperties? = null) {
        val paramsItems = (params ?: EventProperties())
            .putString(AnalyticsConstants.screenKey(), screenName)
        AnalyticsHub.logEvent(eventName, paramsItems, AnalyticsHub.AnalyticsService.FLURRY)
    }
}
