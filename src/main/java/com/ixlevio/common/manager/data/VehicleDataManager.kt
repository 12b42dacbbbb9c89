package com.ixlevio.common.manager.data

import javax.inject.Inject

import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.initialiser.ExpiringDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.vehicle1.model.VehicleState
import com.ixlevio.vehicle1.repository.VehicleStateRepository
import org.greenrobot.eventbus.EventBus

// The vehicle states of the account (running, parked, ... or the owner's own), by state id.
class VehicleDataManager private constructor() : ExpiringDataManager<VehicleState>() {

    @Inject
    lateinit var vehicleStateRepository: VehicleStateRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().originatorVehicles(this)
    }

    companion object {
        @Volatile
        private var instance: VehicleDataManager? = null

        @JvmStatic
        fun getInstance(): VehicleDataManager = instance ?: synchronized(VehicleDataManager::class.java) {
            instance ?: VehicleDataManager().also { instance = it }
        }
    }

    fun getVehicleState(state: Int?): VehicleState? = state?.let { getDataObject(it.toString()) }

    fun getDataList(): List<VehicleState> = ArrayList(getAllData())

    override fun onInit(): Boolean {
        refreshStates()
        return true
    }

    private fun refreshStates() {
        vehicleStateRepository.fetchVehicleStates { states ->
            if (states != null) {
                updateData(states)
                onDataFetched()
            }
        }
    }

    override fun provideInitialisingEvent(): InitialisingEvent = InitialisingEvent("vehicle_state_manager_initialised", this)

    override fun provideDependencies(): List<Initialisable> = emptyList()

    override fun getAndFetch(uniqueId: String): VehicleState? {
        refreshStates()
        return getDataObject(uniqueId)
    }

    override fun makeFetchFreshDataCall(uniqueIds: Collection<String?>?) = refreshStates()

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    override fun destroyManager() {
        super.destroyManager()
        unRegisterEventBus()
        instance = null
    }
}
