/*
 * Supplies the vehicle selection screen with data. It builds selection models from plain vehicle
 * numbers off the main thread and publishes them through LiveData. It also passes through the
 * stored vehicle numbers and the repository's vehicle request. dashboardHttpService is set by the
 * injector in init, before any method can use it.
 */
package com.ixlevio.wallet.vehicleSelection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.wallet.vehicleSelection.model.FastagVehicles
import com.ixlevio.wallet.vehicleSelection.model.VehicleSearchableSelectionModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VehicleSelectionViewModel : ViewModel() {

    /**
     * Written with postValue from a background coroutine and exposed by getVehicleSearchableList.
     */
    private val vehicleListLiveData = MutableLiveData<List<VehicleSearchableSelectionModel>>()

    init {
        AppComponentHolder.getInstance().getAppInjector().injectVehicleSelectionViewModel(this)
    }

    @Inject
    lateinit var dashboardHttpService: FastagPaymentRepository

    /**
     * Each number becomes one model. With selectAll, every model is selected. Otherwise a number
     * is selected only if it is in selectedVehicles, and a null list selects none. For example,
     * ["A","B"] with ["B"] gives A unselected and B selected.
     */
    fun computeVehicleSearchableList(vehicleList: List<String>, selectedVehicles: List<String>?, selectAll: Boolean) {
        // Runs on Dispatchers.Default and is cancelled with the ViewModel, so results must be
        // posted rather than set.
        viewModelScope.launch(Dispatchers.Default) {
            vehicleListLiveData.postValue(
                vehicleList.map { vehicleNumber ->
                    VehicleSearchableSelectionModel(
                        vehicleNumber, if (!selectAll) {
                            selectedVehicles?.contains(vehicleNumber) == true
                        } else true
                    )
                }
            )
        }
    }

    fun getStoredVehicleNumbers(): List<String> {
        // Null entries are dropped, so callers get only non-null numbers.
        return VehicleFragmentDataManager.getInstance().getVehicleNumbers().filterNotNull()
    }

    fun getFastagVehiclesLiveData(): LiveData<Result<FastagVehicles>> {
        return dashboardHttpService.fetchFastagVehicles()
    }

    /**
     * Exposes the mutable type, so holders of this reference can also write to it.
     */
    fun getVehicleSearchableList(): MutableLiveData<List<VehicleSearchableSelectionModel>> = vehicleListLiveData

}
