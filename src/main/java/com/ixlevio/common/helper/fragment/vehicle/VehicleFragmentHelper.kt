package com.ixlevio.common.helper.fragment.vehicle

import com.ixlevio.u.h.cards.VehicleFragmentDataManager

// Hands screens the vehicles' data manager.
object VehicleFragmentHelper {
    @JvmStatic
    fun getVehiclesDataManager(): VehicleFragmentDataManager = VehicleFragmentDataManager.getInstance()
}
