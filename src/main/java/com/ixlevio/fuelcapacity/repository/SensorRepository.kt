/*
 * Wraps ApiService calls for fuel capacity, current sensor values of several vehicles, fuel
 * statistics and one vehicle's sensor details, each enqueued with a RetrofitCallback subclass
 * declared here. Results go back either through a plain Kotlin callback or through a
 * MutableLiveData that receives one Result object, filled with a value or an error. Two success
 * paths also update shared state. A fuel capacity added from "source_obd_sensors" rewrites that
 * vehicle's cached entry in SensorDataManager, and sensor details are broadcast on EventBus as a
 * single-vehicle sensor update.
 */
package com.ixlevio.fuelcapacity.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.core.Result
import com.ixlevio.fuel2.SensorUtil
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.api.ApiService
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorAllVehicleResponse
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.sensor.model.SensorsDataResponseModel
import com.ixlevio.sensor.model.VehicleSensorsModel
import com.ixlevio.network.retrofit.RetrofitCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

class SensorRepository(httpApiService: ApiService) {
    private val apiService = httpApiService

    /**
     * The outcome reaches addCapacityCallback as (success, error message, response);
     * fuelSensorData is the cached entry that the returned one should replace.
     */
    fun addFuelCapacity(fuelSensorData: SensorData, fuelCapacityRequest: FuelCapacityRequest, source: String,
                        addCapacityCallback: (Boolean, String?, FuelCapacityResponse?) -> Unit) {
        apiService.createFuelCapacity(fuelCapacityRequest).enqueue(FuelCapacityCallback(source, fuelCapacityRequest, fuelSensorData, addCapacityCallback))
    }

    fun fetchSensorsAllVehicles(ids: List<Long>,
                                sensorResponseCallback: (SensorAllVehicleResponse?) -> Unit): Call<SensorAllVehicleResponse> {
        val sensorsCall = apiService.getCurrentSensorsData(ids, ids.size)
        sensorsCall.enqueue(SensorAllVehicleCallback(sensorResponseCallback))
        return sensorsCall
    }


    /**
     * The returned LiveData starts empty and gets its Result when the request finishes, whether it
     * succeeds or fails.
     */
    fun fetchFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<Result<FuelStatisticResponseData>> {
        val liveData = MutableLiveData<Result<FuelStatisticResponseData>>()
        val result = Result<FuelStatisticResponseData>()
        apiService.getFuelGraphData(fuelStatisticRequestModel).enqueue(FuelStatisticCallback(result, liveData))
        return liveData
    }


    /**
     * A null vehicleId sends no request and returns null instead of a LiveData.
     */
    fun fetchSensorDetails(vehicleId: Long?): LiveData<Result<JSONObject>>? {
        vehicleId?.let {
            "getSensorsDetails request send $it"
            val liveData = MutableLiveData<Result<JSONObject>>()
            val result = Result<JSONObject>()
            apiService.getSensorValues(vehicleId).enqueue(SensorDetailsCallback(result, liveData, it))

            return liveData
        } ?: return null
    }

    class FuelCapacityCallback(private val source: String, private val fuelCapacityRequest: FuelCapacityRequest, private val fuelSensorData: SensorData, private val addCapacityCallback: (Boolean, String?, FuelCapacityResponse?) -> Unit) : RetrofitCallback<FuelCapacityResponse>() {
        override fun handleFailure(call: Call<FuelCapacityResponse>?, t: Throwable?) {
            addCapacityCallback.invoke(false, t?.message, null)
        }

        override fun handleSuccess(call: Call<FuelCapacityResponse>?, response: Response<FuelCapacityResponse>?) {
            response?.run {
                body()?.run {
                    if (source == "source_obd_sensors") {
                        // Swap the cached fuel sensor entry of the vehicle for the one returned by the server
                        val model = SensorDataManager.getInstance().getDataById(fuelCapacityRequest.vehicleId.toString())
                        // Copies the cached list into a new ArrayList, so the swap does not touch
                        // the model's list until it is assigned back below; a missing model or
                        // data that is not an ArrayList gives an empty list.
                        val list = arrayListOf<SensorData>().apply { (model?.data as? ArrayList<SensorData>)?.let { addAll(it) } }
                        // indexOf relies on SensorData equality. A result of -1 means the old
                        // entry is not cached, so the new one is not inserted, though the model is
                        // still written back.
                        val oldIndex = list.indexOf(fuelSensorData)
                        data?.fuelSensorData?.apply {
                            // The returned entry is relabelled "fuel" before it goes into the list
                            // and into the fetch job.
                            sensorId = "fuel"
                            if (oldIndex >= 0) {
                                list.removeAt(oldIndex)
                                list.add(oldIndex, this)
                            }
                            // Only an entry whose isSummarized is explicitly false starts the
                            // background fetch; null or true do not.
                            if (isSummarized == false) {
                                fuelCapacityRequest.vehicleId?.toLong()?.let {
                                    SensorDataManager.getInstance().startJobToFetchFuelSensor(it, this)
                                }
                            }
                        }
                        model?.run {
                            this.data = list
                            SensorDataManager.getInstance().updateVehicleSensor(model)
                        }
                    }
                    // Runs for any source once a body is present; a null response or body invokes
                    // no callback at all.
                    addCapacityCallback.invoke(true, null, this)
                }
            }
        }
    }


    class SensorAllVehicleCallback(private val sensorResponseCallback: (SensorAllVehicleResponse?) -> Unit) : RetrofitCallback<SensorAllVehicleResponse>() {
        override fun handleFailure(call: Call<SensorAllVehicleResponse>?, t: Throwable) {
            sensorResponseCallback.invoke(null)
        }

        override fun handleSuccess(call: Call<SensorAllVehicleResponse>?, response: Response<SensorAllVehicleResponse>) {
            val response = response.body()
            // A successful call with an empty body is not reported at all, unlike a failure, which
            // passes null.
            response?.let { sensorResponseCallback.invoke(it) }
        }

    }


    class SensorDetailsCallback(private val result: Result<JSONObject>, private val liveData: MutableLiveData<Result<JSONObject>>, private val vehicleId: Long) : RetrofitCallback<SensorsDataResponseModel>() {
        override fun handleFailure(call: Call<SensorsDataResponseModel>?, t: Throwable?) {
            "handle failure $t"
            result.error = t
            liveData.value = result
        }


        override fun handleSuccess(call: Call<SensorsDataResponseModel>?, response: Response<SensorsDataResponseModel>?) {
            "handle success $response"
            response?.body()?.let {
                it.data?.let {
                    // The data is turned into a JSONObject by way of its string form, so that form
                    // must be a valid JSON object or the constructor throws.
                    result.value = JSONObject(it.toString())
                    result.value?.let {
                        // The parsed sensors are posted before the LiveData is set, so other
                        // subscribers see the update too; with a null body or null data neither
                        // happens.
                        EventBus.getDefault().post(DataManagerEvent("single_vehicle_sensor_update",
                                VehicleSensorsModel(vehicleId.toInt(), SensorUtil.parseSensorsJson(it))
                        ))
                    }
                    liveData.value = result
                }
            }

        }
    }

    class FuelStatisticCallback(private val result: Result<FuelStatisticResponseData>, private val liveData: MutableLiveData<Result<FuelStatisticResponseData>>) : RetrofitCallback<FuelStatisticResponseData>() {


        override fun handleFailure(call: Call<FuelStatisticResponseData>?, t: Throwable?) {
            "handle failure $t"
            result.error = t
            liveData.value = result
        }

        override fun handleSuccess(call: Call<FuelStatisticResponseData>?, response: Response<FuelStatisticResponseData>?) {
            "handle success $response"
            // A null body is still delivered, as a Result whose value is null and whose error is
            // not set here.
            result.value = response?.body()
            liveData.value = result
        }

    }

}
