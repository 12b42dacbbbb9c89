/*
 * Smooth scroller whose vertical snap preference of -1 equals LinearSmoothScroller.SNAP_TO_START,
 * so the target row ends aligned with the top edge.
 */
package com.ixlevio.reports.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollDisabledLayoutManager internal constructor(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return -1
    }
}
