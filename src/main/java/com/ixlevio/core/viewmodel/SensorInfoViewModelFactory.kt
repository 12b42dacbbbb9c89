package com.ixlevio.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

/** Makes the vehicle screens' view models, each constructed with the vehicle of [vehicleId]. */
class SensorInfoViewModelFactory(private val vehicleId: Long) : ViewModelProvider.Factory {

    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)
        return modelClass.getConstructor(Vehicle::class.java).newInstance(vehicle)
    }
}
