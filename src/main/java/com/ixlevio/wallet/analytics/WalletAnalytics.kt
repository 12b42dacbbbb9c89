/*
 * Sends wallet passbook analytics events to the FLURRY service through AnalyticsHub. Every event
 * carries the screen name Wallet Passbook under the shared screen-name key. logFilters also
 * attaches the chosen filter list, and logSearch also attaches the search query.
 */
package com.ixlevio.wallet.analytics

import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties

object WalletAnalytics {

    fun logEvent(eventName: String) {
        AnalyticsHub.logEvent(eventName,
            EventProperties()
                .putString(
                    AnalyticsConstants.screenNameKey(),
                    "Wallet Passbook"
                ),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * The filter names go out as one string-list property under filtersPropertyKey, next to the
     * screen name.
     */
    fun logFilters(filters: ArrayList<String>) {
        AnalyticsHub.logEvent(
            AnalyticsConstants.filtersEventName(),
            EventProperties()
                .putString(
                    AnalyticsConstants.screenNameKey(),
                    "Wallet Passbook"
                )
                .putStringArrayList(
                    AnalyticsConstants.filtersPropertyKey(),
                    filters
                ),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * A null query is passed to putString unchanged, so what gets recorded then depends on
     * EventProperties.
     */
    fun logSearch(searchQuery: String?) {
        AnalyticsHub.logEvent(
            AnalyticsConstants.searchEventName(),
            EventProperties()
                .putString(
                    AnalyticsConstants.screenNameKey(),
                    "Wallet Passbook"
                )
                .putString(
                    AnalyticsConstants.searchQueryKey(),
                    searchQuery
                ),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

}
