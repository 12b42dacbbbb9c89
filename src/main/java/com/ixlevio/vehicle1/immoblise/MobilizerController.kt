package com.ixlevio.vehicle1.immoblise

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.vehicle1.controllers.VehicleControlController

// The vehicle settings' engine lock: the vehicle control switch put into the given layout for one vehicle.
class MobilizerController(layout: ViewGroup, vehicleId: Long) {

    private val controller = VehicleControlController(
        LayoutInflater.from(layout.context),
        object : VehicleControlController.MobilityBannerListener {
            override fun showBanner(bannerPair: Pair<Int, Int>) {
                if (bannerPair.second != -1) ToastUtils.showToastRes(bannerPair.second)
            }
        }
    )

    init {
        layout.addView(controller.rootView)
        controller.registerEventBus()
        controller.loadVehicle(vehicleId)
    }

    fun release() {
        controller.unregisterEventBus()
    }
}
