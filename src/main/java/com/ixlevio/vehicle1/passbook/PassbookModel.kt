/*
 * Wraps one passbook entry, which holds a movement timeline, an alert, or both, with value
 * equality on those two fields.
 */
package com.ixlevio.vehicle1.passbook

import com.ixlevio.common.base.SearchStateProvider
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline

class PassbookModel(
    val timeline: Timeline?,
    val alert: Alert?
) : SearchStateProvider {

    /**
     * Two models are equal when their timelines and their alerts are both equal, nulls included;
     * the adapter's diff callback relies on this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PassbookModel

        if (timeline != other.timeline) return false
        if (alert != other.alert) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeline?.hashCode() ?: 0
        result = 31 * result + (alert?.hashCode() ?: 0)
        return result
    }

    /**
     * Every model matches any search query, null included, so searching never hides entries.
     */
    override fun doesSearchPresent(query: String?): Boolean {
        return true
    }
}
