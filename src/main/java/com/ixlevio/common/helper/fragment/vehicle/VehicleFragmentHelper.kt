package com.ixlevio.common.helper.fragment.vehicle

import com.ixlevio.u.h.cards.VehicleFragmentDataManager

object VehicleFragmentHelper {
    fun getVehiclesDataManager(): VehicleFragmentDataManager = VehicleFragmentDataManager.getInstance()
}
