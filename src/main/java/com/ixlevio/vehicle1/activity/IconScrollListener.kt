/*
 * Keeps the activity's dot indicator in step with a horizontal list by picking a dot from the last
 * visible item each time the scroll state changes.
 */
package com.ixlevio.vehicle1.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class IconScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: VehicleIconDetailActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A list that cannot scroll left is at its start, so dot 0 is chosen. Otherwise a last
        // visible position of 3 selects dot 2.
        if (recyclerView.canScrollHorizontally(-1)) {
            activity.selectDot(layoutManager.findLastVisibleItemPosition() - 1)
        } else {
            activity.selectDot(0)
        }
    }
}
