package com.ixlevio.dashboard.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.analytics.AnalyticsManager
import com.ixlevio.core.analytics.AnalyticsParams

object AnalyticsLogger {
    object CountEvents {
        fun logCountViewed(screenName: String?) {
            val event = AnalyticsConstants.countViewedEvent()
            val params = AnalyticsParams()
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }

        fun logCountUpdated(screenName: String?, count: Int) {
            val event = AnalyticsConstants.countUpdatedEvent()
            val params = AnalyticsParams().putInt(AnalyticsConstants.countKey(), count)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }
    }

    object SearchEvents {
        fun logSearchClicked(screenName: String?) {
            val event = AnalyticsConstants.searchClickedEvent()
            val params = AnalyticsParams()
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }

        fun logSearchPerformed(screenName: String?, text: String?) {
            val event = AnalyticsConstants.searchPerformedEvent()
            val params = AnalyticsParams().putString(AnalyticsConstants.searchTextKey(), text)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }
    }

    object FilterEvents {
        fun logFilterClicked(screenName: String, filterName: String?) {
            val event = AnalyticsConstants.filterClickedEvent()
            val params = AnalyticsParams().putString(AnalyticsConstants.screenKey(), screenName)
                .putString(AnalyticsConstants.filterNameKey(), filterName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }

        fun logFilterOpened(screenName: String?) {
            val event = AnalyticsConstants.filterOpenedEvent()
            logEvent(event, screenName)
        }

        fun logFilterApplied(screenName: String?, filterName: String?) {
            val event = AnalyticsConstants.filterAppliedEvent()
            val params = AnalyticsParams().putString(AnalyticsConstants.appliedFilterKey(), filterName)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }

        fun logFilterSelected(screenName: String?, filterName: String?) {
            val event = AnalyticsConstants.filterSelectedEvent()
            val params = AnalyticsParams().putString(AnalyticsConstants.selectedFilterKey(), filterName)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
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

        fun logFilterCount(screenName: String?, filterCID: Int?) {
            val event = AnalyticsConstants.filterCountEvent()
            val params = AnalyticsParams().putInt(AnalyticsConstants.valueKey(), filterCID)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }
    }

    object CardActionEvents {
        fun logCallClicked(screenName: String?, callingCode: String?) {
            val event = AnalyticsConstants.callClickedEvent()
            val params = AnalyticsParams().putString(AnalyticsConstants.valueKey(), callingCode)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }

        fun logDeviceAction(screenName: String?, deviceFactorID: String?) {
            val event = AnalyticsConstants.deviceActionEvent()
            val params = AnalyticsParams().putString(AnalyticsConstants.deviceKey(), deviceFactorID)
                .putString(AnalyticsConstants.screenKey(), screenName)
            AnalyticsManager.sendEvent(event, params, AnalyticsManager.AnalyticsService.FLURRY)
        }
    }

    fun logEvent(eventName: String, screenName: String?, params: AnalyticsParams? = null) {
        val paramsItems = (params ?: AnalyticsParams())
            .putString(AnalyticsConstants.screenKey(), screenName)
        AnalyticsManager.sendEvent(eventName, paramsItems, AnalyticsManager.AnalyticsService.FLURRY)
    }
}
