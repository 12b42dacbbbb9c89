/*
 * In-memory cache of each vehicle's sensor list, keyed by vehicle id and built on
 * InMemoryDataManager. Data arrives three ways: a bulk repository response parsed by
 * updateFromResponse, the single_vehicle_sensor_update EventBus message, and a polling job that
 * swaps in a summarized fuel reading from OBD report data. Each path ends in updateData followed
 * by a VehicleManagerNotifier "update_vehicle_ui" post. Building the singleton registers it on
 * EventBus and injects its repositories; destroyManager clears the instance and unregisters it.
 */
package com.ixlevio.common.manager.data

import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.initialiser.InMemoryDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.fuel2.SensorUtil
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.VehicleSensorsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class SensorDataManager : InMemoryDataManager<VehicleSensorsModel>() {

    @Inject
    lateinit var sensorsRepository: SensorRepository

    @Inject
    lateinit var httpReportRequest: ReportFetcher

    companion object {

        @Volatile
        private var instance: SensorDataManager? = null

        private fun setInstance(obj: SensorDataManager) {
            instance = obj
        }

        /**
         * Companion extension that forwards to the private updateFromResponse;
         * fetchAllVehicleSensors uses it as the repository callback.
         */
        fun SensorDataManager.onFetchResponse(response: SensorAllVehicleResponse?) {
            updateFromResponse(response)
        }

        /* used in kotlin */
        /**
         * @return the static class instance.
         */
        @JvmStatic
        fun getInstance(): SensorDataManager {
            // Double-checked locking on the class object, as in the other managers, so only one
            // instance is ever built.
            return instance ?: synchronized(SensorDataManager::class.java) {
                instance ?: SensorDataManager().also { setInstance(it) }
            }
        }
    }

    init {
        // Registration happens in the constructor, so the event handler is active from the first
        // getInstance call.
        registerEventBus(this)
        AppComponentHolder.getInstance().getAppInjector().originatorSensorData(this)
    }

    private fun updateFromResponse(response: SensorAllVehicleResponse?) {
        // A null response is ignored: no data changes and no UI notice is posted.
        response?.let { sensorAllVehicleResponse ->
            val sensorsData: MutableList<VehicleSensorsModel> = mutableListOf()
            sensorAllVehicleResponse.data?.forEach { wrapperSensorData ->
                wrapperSensorData.truckID?.let {
                    val vehicleSensorModel =
                        VehicleSensorsModel(
                            it.toInt(),
                            SensorUtil.parseSensorsJson(JSONObject(wrapperSensorData.data.toString())),
                        )
                    sensorsData.add(vehicleSensorModel)
                }
            }
            // All parsed vehicles go to updateData in one call, and then a single UI notice is
            // posted.
            updateData(sensorsData)
            EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
        }
    }

    fun fetchAllVehicleSensors(objectUniqueIds: List<Long>) {
        sensorsRepository.fetchSensorsAllVehicles(objectUniqueIds) { response ->
            onFetchResponse(response)
        }
    }

    override fun destroyManager() {
        instance = null
        unRegisterEventBus()
    }

    override fun getAndFetch(uniqueId: String): VehicleSensorsModel? {
        // A non-numeric id makes toLong throw. The value returned is whatever is cached once
        // fetchSensorDetails returns.
        val vehicleId = uniqueId.toLong()
        sensorsRepository.fetchSensorDetails(vehicleId)
        return getDataById(uniqueId)
    }

    fun getDataById(id: String): VehicleSensorsModel? {
        return getDataObject(id)
    }

    fun startJobToFetchFuelSensor(vehicleId: Long, fuelSensorData: SensorData) {
        val tag = "fuel"
        // retryCount grows only inside the fetch callback, by one per non-null response. The loop
        // runs while it is at most maxRetry, so polling goes on until 11 such responses have been
        // counted or the job is cancelled.
        var retryCount = 0
        val maxRetry = 10
        val tempSensorDataArray: ArrayList<SensorData> = arrayListOf()

        CoroutineScope(Dispatchers.IO).launch {
            while (retryCount <= maxRetry) {
                val vehicleSensorData = getDataById(vehicleId.toString())

                // The local copy is refreshed only when the cached list differs in content. A
                // missing list, or one that is not an ArrayList, gives an empty copy.
                if (tempSensorDataArray != vehicleSensorData?.data) {
                    tempSensorDataArray.clear()
                    tempSensorDataArray.addAll(vehicleSensorData?.data as? ArrayList<SensorData> ?: emptyList())
                }
                httpReportRequest.fetchObdCardData(vehicleId) { response ->
                    if (response?.data == null) {
                        // cancel here acts on the launched coroutine, so polling stops at the next
                        // delay once a response carries no data.
                        cancel()
                    } else {
                        if (response.data!!.isSummarized == true) {
                            // The summarized reading is tagged "fuel" so that it takes the place
                            // of the existing fuel entry.
                            response.data!!.sensorId = tag
                            var index = 0
                            tempSensorDataArray.forEach {
                                if (it.sensorId == tag) {
                                    // replaced in place so the running iteration stays valid
                                    tempSensorDataArray[index] = response.data!!
                                    // The list is stored and the job cancelled only when a fuel
                                    // entry exists and the vehicle is cached; otherwise polling
                                    // goes on.
                                    vehicleSensorData?.let {
                                        vehicleSensorData.data = tempSensorDataArray
                                        SensorDataManager.getInstance()
                                            .updateVehicleSensor(vehicleSensorData)
                                        cancel()
                                    }
                                }
                                index++
                            }
                            retryCount++
                        } else {
                            retryCount++
                        }
                    }
                }
                // TimeUnit turns two minutes into 120000 ms, the wait between polls.
                delay(TimeUnit.MINUTES.toMillis(2))
            }
            // Reached once retryCount passes maxRetry, this ends the scope created for the job.
            cancel()
        }
    }

    fun updateVehicleSensor(vehicleSensorData: VehicleSensorsModel) {
        updateData(vehicleSensorData)
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        when (dataManagerEvent.message) {
            // in case we need to update single vehicles sensor any time
            "single_vehicle_sensor_update" -> {
                // The event object must be a VehicleSensorsModel, or the cast throws.
                updateVehicleSensor(dataManagerEvent.`object` as VehicleSensorsModel)
            }
        }
    }

    /**
     * This manager needs no other Initialisable, does no work at init and supplies no initialising
     * event; its data comes only from the fetch methods and events above.
     */
    override fun provideDependencies(): List<Initialisable> {
        return emptyList()
    }

    override fun onInit() = true

    override fun provideInitialisingEvent(): InitialisingEvent? {
        return null
    }
}
