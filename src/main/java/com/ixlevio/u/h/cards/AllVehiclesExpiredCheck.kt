package com.ixlevio.u.h.cards

import kotlinx.coroutines.CoroutineScope

/**
 * True when every vehicle in the current list is expired.
 */
internal class AllVehiclesExpiredCheck(
    private val dataManager: VehicleFragmentDataManager
) : suspend (CoroutineScope) -> Boolean {

    /**
     * If the list is empty and the expired count is also zero, this returns true, since the check
     * is only an equality of counts.
     */
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val vehicleListCount = dataManager.getDataList().size
        val expiredVehiclesCount = dataManager.getExpiredVehiclesCount().await()
        return vehicleListCount == expiredVehiclesCount
    }
}
