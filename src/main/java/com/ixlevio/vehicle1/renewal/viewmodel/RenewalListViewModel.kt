/*
 * Turns the repository's expired and expiring vehicle id lists into a list of RenewalDataModel
 * entries exposed as LiveData. The first getRenewalList call creates a MediatorLiveData that
 * observes the repository fetch and rebuilds the whole list on each emission. Later calls call
 * fetchExpiredVehicles again, discard the LiveData it returns, and hand back the same mediator.
 */
package com.ixlevio.vehicle1.renewal.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel

import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import com.ixlevio.vehicle1.model.RenewalDataModel
import com.ixlevio.vehicle1.renewal.VehicleRepository
import javax.inject.Inject

class RenewalListViewModel : ViewModel() {
    @Inject
    lateinit var vehicleRenewalRepository: VehicleRepository
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }
    private var renewalLiveData: MediatorLiveData<ArrayList<RenewalDataModel>>? = null
    /**
     * Expired ids come first and are flagged true, then expiring-next-week ids flagged false; ids
     * with no vehicle data or no vehicleNumber are dropped. For example, expired [3] and expiring
     * [5, 7], where 7 has no vehicle, gives entries for 3 (true) and 5 (false).
     */
    private fun buildRenewalList(model: ExpiredExpiringVehicleListModel) {
        val renewalList = arrayListOf<RenewalDataModel>()
        model.expired_vehicles_ids?.forEach {
            val vehicleData = VehicleFragmentDataManager.getInstance().getVehicleById(it.toLong())
                ?: return@forEach
            val model = vehicleData.vehicleNumber?.let { it1 ->
                RenewalDataModel(it.toLong(), it1, true)
            }
            model?.let { m -> renewalList.add(m) }
        }
        model.expiring_next_week_ids?.forEach {
            val vehicleData = VehicleFragmentDataManager.getInstance().getVehicleById(it.toLong())
                ?: return@forEach
            val model = vehicleData.vehicleNumber?.let { it1 ->
                RenewalDataModel(it.toLong(), it1, false)
            }
            model?.let { m -> renewalList.add(m) }
        }

        // postValue can be called off the main thread, and each emission replaces the previous
        // list as a whole.
        renewalLiveData?.postValue(renewalList)
    }
    fun getRenewalList(): LiveData<ArrayList<RenewalDataModel>> {
        // The mediator is created and wired to the repository source only once per view model.
        if (renewalLiveData == null) {
            renewalLiveData = MediatorLiveData()
            renewalLiveData?.addSource(vehicleRenewalRepository.fetchExpiredVehicles()) { model ->
                buildRenewalList(model)
            }
        } else {
            vehicleRenewalRepository.fetchExpiredVehicles()
        }
        // Not null here, because the first branch has just assigned it and the second runs only
        // when it was already set.
        return renewalLiveData!!
    }
}
