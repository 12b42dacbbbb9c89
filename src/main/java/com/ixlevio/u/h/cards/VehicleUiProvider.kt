/*
 * Builds the tab lists for the vehicle list's filter and sort bars as ActionableTab objects.
 * getFilterUiItems counts vehicles from the VehicleFragmentDataManager singleton with four filter
 * objects, awaits two more counts from that manager, and then appends tabs through addTab in a
 * fixed order. Three of the count tabs are added only when SessionManager.isNonVehicleAsset() is
 * false. A state header and one tab per state entry, taken from VehicleDataManager, come last.
 * getSortUiItems returns three fixed sort choices and reads no data.
 */
package com.ixlevio.u.h.cards

import android.content.Context
import com.ixlevio.R
import com.ixlevio.common.manager.data.VehicleDataManager
import com.ixlevio.common.model.ActionableTab
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.landing.vehiclefilter.ActiveGpsVehicleFilter
import com.ixlevio.landing.vehiclefilter.ActiveMovingFilter
import com.ixlevio.landing.vehiclefilter.IdleFilter
import com.ixlevio.landing.vehiclefilter.ParkedFilter
import com.ixlevio.landing.vehiclefragment.model.Vehicle

object VehicleUiProvider {

    /**
     * Resolves the name from a string resource, appends the new tab to items and returns that same
     * instance, so a caller can set further fields on it (the state header sets its size this
     * way).
     */
    private fun addTab(
        context: Context,
        tabName: Int,
        tabId: Int,
        count: Int,
        type: Byte,
        color: Int,
        items: ArrayList<ActionableTab>
    ): ActionableTab {
        val runningItem = ActionableTab().apply {
            id = tabId
            name = context.getString(tabName)
            this.type = type
            // The count is stored as text, so a count of 7 becomes the subtitle "7".
            subTitle = "$count"
            this.color = color
        }
        items.add(runningItem)
        return runningItem
    }

    /**
     * Suspends because it awaits two deferred results from the data manager, so it must be called
     * from a coroutine.
     */
    suspend fun getFilterUiItems(context: Context): ArrayList<ActionableTab> {
        val vehicleDataList = VehicleFragmentDataManager.getInstance().getDataList()
        var totalVehiclesCount = 0
        var runningVehiclesCount = 0
        var stoppedVehiclesCount = 0
        var offlineVehiclesCount = 0
        val parkedVehicleFilter = ParkedFilter()
        val idleVehicleFilter = IdleFilter()
        val activeMovingFilter = ActiveMovingFilter()
        val activeVehicleFilter = ActiveGpsVehicleFilter()
        // Null entries are skipped and not counted in the total, so a list of [v1, null, v2] gives
        // 2. Each vehicle is tested against every filter separately, so it may raise several
        // counters or none, and the counters need not add up to the total.
        vehicleDataList.forEach { vehicle: Vehicle? ->
            vehicle?.let {
                totalVehiclesCount += 1
                if (parkedVehicleFilter.matches(it)) {
                    runningVehiclesCount += 1
                }
                if (idleVehicleFilter.matches(it)) {
                    stoppedVehiclesCount += 1
                }
                activeMovingFilter.matches(it)
                if (activeVehicleFilter.matches(it)) {
                    offlineVehiclesCount += 1
                }
            }
        }
        // This is the same singleton instance that supplied the vehicle list above.
        val dataManager = VehicleFragmentDataManager.getInstance()
        // The no-device count is the size of an awaited list, while the expired count below is
        // awaited directly as a number.
        val noDeviceVehiclesCount = dataManager
            .getVehiclesWithNoGps().await().size

        val expiredVehiclesCount =
            dataManager.getExpiredVehiclesCount().await()
        val filterItems = ArrayList<ActionableTab>()

        // Tab types: 1 = count tab, 2 = state header, 3 = single state
        addTab(
            context, R.string.all_text, 3, totalVehiclesCount,
            1, R.color.black_alpha_50, filterItems
        )

        // The same check guards each of the next three tabs, so for a non-vehicle asset the count
        // tabs are only all, no device and expired.
        if (!SessionManager.isNonVehicleAsset()) {
            addTab(
                context,
                R.string.running_text,
                4,
                runningVehiclesCount,
                1,
                R.color.running_color,
                filterItems
            )
        }
        if (!SessionManager.isNonVehicleAsset()) {
            addTab(
                context,
                R.string.stopped_text,
                5,
                stoppedVehiclesCount,
                1,
                R.color.stopped_color,
                filterItems
            )
        }
        if (!SessionManager.isNonVehicleAsset()) {
            addTab(
                context,
                R.string.device_offline_text,
                10,
                offlineVehiclesCount,
                1,
                R.color.device_offline_color,
                filterItems
            )
        }
        addTab(
            context, R.string.no_device_text, 11, noDeviceVehiclesCount,
            1, R.color.no_device_color, filterItems
        )
        addTab(
            context, R.string.expired_text, 12, expiredVehiclesCount,
            1, R.color.expired_color, filterItems
        )
        // These state entries come from VehicleDataManager, not from the fragment's data manager.
        // An empty list adds neither the header nor any state tab.
        VehicleDataManager.getInstance().getDataList().takeIf { it.isNotEmpty() }?.let { state ->
            if (!SessionManager.isNonVehicleAsset()) {
                // The header shows a count of 0 and has color 0. Its size is set afterwards to the
                // full entry count, which includes null entries.
                addTab(
                    context,
                    R.string.state,
                    7,
                    0,
                    2,
                    0,
                    filterItems
                ).size = state.size
            }
            // Each non-null entry becomes a tab. Type 3 and the name are set only when the entry
            // has an id, but the tab is added even without one and keeps its default fields.
            state.forEach { vehicleState ->
                vehicleState?.let { state ->
                    ActionableTab().also {
                        state.id?.let { id ->
                            it.id = id
                            it.name = state.name
                            it.type = 3
                        }
                        filterItems.add(it)
                    }
                }
            }
        }
        return filterItems
    }

    /**
     * Ids 0, 1 and 2 follow the order shown. Type, subtitle and color stay at ActionableTab
     * defaults.
     */
    fun getSortUiItems(context: Context): ArrayList<ActionableTab> {
        val sortTabItems = ArrayList<ActionableTab>()

        sortTabItems.add(ActionableTab().apply {
            id = 0
            name = context.getString(R.string.vn_asc)
        })

        sortTabItems.add(ActionableTab().apply {
            id = 1
            name = context.getString(R.string.vn_desc)
        })

        sortTabItems.add(ActionableTab().apply {
            id = 2
            name = context.getString(R.string.vehicle_state)
        })

        return sortTabItems
    }
}
