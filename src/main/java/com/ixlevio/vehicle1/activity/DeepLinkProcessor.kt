/*
 * Two seconds after it starts, expands the bottom sheet of the fragment that the activity's view
 * model has registered under the target tag. It acts only when shouldProcess is true and the
 * target is the location or history tag.
 */
package com.ixlevio.vehicle1.activity

import com.ixlevio.vehicle1.history.VehicleHistoryFragment
import com.ixlevio.vehicle1.location.fragment.LiveViewFragment
import kotlinx.coroutines.delay

class DeepLinkProcessor(
    private val shouldProcess: Boolean,
    private val target: String?,
    private val activity: VehicleDetailActivity
) {

    suspend fun process() {
        if (!shouldProcess) return

        if (target == "location_fragment") {
            // delay suspends rather than blocks. If the tag is missing or maps to another fragment
            // type, the safe cast yields null and nothing expands.
            delay(2000)
            val fragment =
                activity.viewModel.fragmentsByTag["location_fragment"]

            (fragment as? LiveViewFragment)?.expandBottomSheet()
        }

        if (target == "History") {
            delay(2000)
            val historyFragment =
                activity.viewModel.fragmentsByTag["History"]

            (historyFragment as? VehicleHistoryFragment)?.expandBottomSheet()
        }
    }
}
