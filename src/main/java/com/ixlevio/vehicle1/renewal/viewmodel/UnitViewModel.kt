/*
 * Exposes a unit's data for a given id as LiveData by delegating to
 * VehicleRepository.fetchDistanceTravelled; the repository is injected in init, so it is set
 * before getUnit can run.
 */
package com.ixlevio.vehicle1.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.renewal.VehicleRepository
import javax.inject.Inject

class UnitViewModel : ViewModel() {
    @Inject
    lateinit var vehicleRenewalRepository: VehicleRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectUnitViewModelViewModel(this)
    }

    fun getUnit(unitId: Long): LiveData<UnitModel> {
        return vehicleRenewalRepository.fetchDistanceTravelled(unitId)
    }
}
