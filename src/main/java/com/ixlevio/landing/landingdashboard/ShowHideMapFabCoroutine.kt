/*
 * A suspend function object run with a coroutine scope that sets the visibility of the map_open
 * button, looked up from the tabs' root view on each call. The button is shown only when show is
 * true, the selected fragment is a VehicleListFragment, not all vehicles have expired and some
 * vehicle has GPS installed; every other path hides it.
 */
package com.ixlevio.landing.landingdashboard

import com.ixlevio.R
import com.ixlevio.common.widget.LocoFloatingActionButton
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclelist.VehicleListFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Shows or hides the map fab depending on the selected tab and the GPS status
 */
internal class ShowHideMapFabCoroutine(
    private val show: Boolean,
    private val tabs: LandingDashboardTabs
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (show) {
            if (tabs.getSelectedFragment() is VehicleListFragment) {
                // await suspends until the expiry check completes, and the GPS check runs only
                // when not all vehicles have expired.
                if (!VehicleFragmentDataManager.getInstance().isAllVehiclesExpired().await() &&
                    VehicleFragmentDataManager.getInstance().hasAnyGpsInstalled()
                ) {
                    tabs.getRootView().findViewById<LocoFloatingActionButton>(
                        R.id.map_open
                    ).show()
                } else {
                    tabs.getRootView().findViewById<LocoFloatingActionButton>(
                        R.id.map_open
                    ).hide()
                }
            } else {
                tabs.getRootView().findViewById<LocoFloatingActionButton>(
                    R.id.map_open
                ).hide()
            }
        } else {
            tabs.getRootView().findViewById<LocoFloatingActionButton>(
                R.id.map_open
            ).hide()
        }
    }
}
