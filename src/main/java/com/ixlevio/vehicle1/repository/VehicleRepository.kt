/*
 * Wraps ApiService calls for one vehicle's details, device data, icon and display number, each
 * enqueued asynchronously. Most methods create a fresh MutableLiveData and a single Result, set
 * either value or error in the callback and post it once, so observers see one emission per call;
 * the methods that take a nullable vehicle id return null without a request when it is null.
 * Several successful updates are also broadcast on the default EventBus as PassbookStateException
 * events keyed by a string, and the icon list is delivered through a plain callback instead of
 * LiveData.
 */
package com.ixlevio.vehicle1.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.fastag.model.SuccessMessageResponse
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.vehicle1.event.PassbookStateException
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.icon.model.VehicleIconResponse
import com.ixlevio.vehicle1.model.ChangeVehicleIconRequestModel
import com.ixlevio.vehicle1.model.DeviceDetailResponseModel
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.model.VehicleIconResponseModel
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class VehicleRepository(httpApiService: ApiService) {

    private val apiService: ApiService = httpApiService

    fun getVehicleDetails(vehicleId: Long?): LiveData<Result<VehicleDetails>>? {
        // A null id gives null instead of LiveData, so callers must handle both a missing result
        // and a failed one.
        vehicleId ?: return null
        val data: MutableLiveData<Result<VehicleDetails>> = MutableLiveData()
        val result = Result<VehicleDetails>()
        apiService.getVehicleDetails(vehicleId).enqueue(object : RetrofitCallback<VehicleDetails>() {
            override fun handleFailure(call: Call<VehicleDetails>?, t: Throwable?) {
                "handleFailure: $t".v
                result.error = t
                // postValue is used because the callback may run off the main thread; the observer
                // receives the Result with error set and value left unset.
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<VehicleDetails>?,
                response: Response<VehicleDetails>?
            ) {
                result.value = response?.body()
                data.postValue(result)
                response?.body()?.let {
                    "handleSuccess: $it".v

                    // Broadcast only when the body is not null, with the whole VehicleDetails as
                    // payload; a null body still posts a Result whose value is null.
                    EventBus.getDefault().post(PassbookStateException("vehicle_icon_received_success", it))
                }
            }
        })
        return data
    }

    fun getDeviceDetails(vehicleId: Long?): LiveData<Result<DeviceDetails>>? {
        vehicleId ?: return null
        val data: MutableLiveData<Result<DeviceDetails>> = MutableLiveData()
        val result = Result<DeviceDetails>()
        apiService.getDeviceDetails(vehicleId).enqueue(object : RetrofitCallback<DeviceDetailResponseModel>() {
            override fun handleFailure(call: Call<DeviceDetailResponseModel>?, t: Throwable?) {
                "handleFailure: $t".v
                result.error = t
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<DeviceDetailResponseModel>?,
                response: Response<DeviceDetailResponseModel>?
            ) {
                // Unwraps the data field of the response model; a null body or null data yields a
                // Result with neither value nor error set.
                result.value = response?.body()?.data
                data.postValue(result)
                response?.body()?.let {
                    "handleSuccess: $it".v
                }
            }
        })
        return data
    }

    fun changeVehicleIconState(
        icon: VehicleIconDetail
    ): LiveData<Result<String>> {
        // Built once and read by both callbacks, so success and failure report the same iconKind
        // that was sent.
        val iconChangeRequestModel = ChangeVehicleIconRequestModel(
            iconKind = icon.iconKind,
            vehicleIconId = icon.vehicleIconId,
            isCustom = icon.isCustom
        )
        val data: MutableLiveData<Result<String>> = MutableLiveData()
        val result = Result<String>()
        apiService.updateUserVehicleIcon(iconChangeRequestModel).enqueue(object : RetrofitCallback<VehicleIconResponseModel>() {
            override fun handleFailure(call: Call<VehicleIconResponseModel>?, t: Throwable?) {
                result.error = t
                data.postValue(result)
                // The failure event carries only the iconKind, while the success event carries the
                // whole VehicleIconDetail.
                EventBus.getDefault().post(PassbookStateException("icon_changed_failure_event", iconChangeRequestModel.iconKind))
                "handleFailure: $t".el
            }

            override fun handleSuccess(
                call: Call<VehicleIconResponseModel>?,
                response: Response<VehicleIconResponseModel>?
            ) {
                // The result echoes the requested iconKind instead of anything read from the
                // response body.
                result.value = iconChangeRequestModel.iconKind
                data.postValue(result)
                // The success event is posted only when the body is not null, though the LiveData
                // has already reported success above.
                response?.body()?.let { vehicleIconChangeResponse ->
                    "handleSuccess: $vehicleIconChangeResponse".el
                    EventBus.getDefault().post(PassbookStateException("icon_changed_success_event", icon))
                }
            }
        })

        return data
    }

    fun editDisplayNumber(
        vehicleId: Long?,
        displayNumberEditRequestModel: DisplayNumberEditRequestModel
    ): LiveData<Result<String>>? {
        vehicleId ?: return null
        val data: MutableLiveData<Result<String>> = MutableLiveData()
        val result = Result<String>()
        apiService.updateDisplayNumber(vehicleId, displayNumberEditRequestModel).enqueue(object : RetrofitCallback<SuccessMessageResponse>() {
            override fun handleFailure(call: Call<SuccessMessageResponse>?, t: Throwable?) {
                result.error = t
                data.postValue(result)
                "handleFailure: $t".el
            }

            override fun handleSuccess(
                call: Call<SuccessMessageResponse>?,
                response: Response<SuccessMessageResponse>?
            ) {
                // Success reports the display number that was sent, not a value from the response.
                result.value = displayNumberEditRequestModel.displayNumber
                data.postValue(result)
                // vehicleId is smart-cast to Long here after the null check, so for id 42 the
                // manager receives "42" and refetches that vehicle before listeners get the change
                // event.
                VehicleFragmentDataManager.getInstance().getAndFetch(vehicleId.toString())
                EventBus.getDefault().post(PassbookStateException("vehicle_display_name_change_success", displayNumberEditRequestModel.displayNumber))
            }
        })

        return data
    }

    fun fetchVehicleIcons(vehicleIconList: (ArrayList<VehicleIconDetail>?) -> Unit) {
        apiService.getVehicleIcons().enqueue(object : RetrofitCallback<VehicleIconResponse>() {
            override fun handleSuccess(
                call: Call<VehicleIconResponse>?,
                response: Response<VehicleIconResponse>?
            ) {
                // A missing body or missing data becomes an empty list, while failure passes null,
                // so the caller can tell an empty icon list from a failed call.
                vehicleIconList.invoke(ArrayList(response?.body()?.data.orEmpty()))
            }

            override fun handleFailure(call: Call<VehicleIconResponse>?, t: Throwable?) {
                "handle failure $t".el
                vehicleIconList.invoke(null)
            }
        })
    }

    fun changeVehicleIconForVehicle(
        vehicleId: Long?,
        icon: VehicleIconDetail
    ): LiveData<Result<String>>? {
        vehicleId ?: return null
        val iconChangeRequestModel = ChangeVehicleIconRequestModel(
            iconKind = icon.iconKind,
            vehicleIconId = icon.vehicleIconId,
            isCustom = icon.isCustom
        )
        val data: MutableLiveData<Result<String>> = MutableLiveData()
        val result = Result<String>()
        apiService.changeVehicleIcon(vehicleId, iconChangeRequestModel).enqueue(object : RetrofitCallback<VehicleIconResponseModel>() {
            override fun handleFailure(call: Call<VehicleIconResponseModel>?, t: Throwable?) {
                "handleFailure: $t".el
                result.error = t
                data.postValue(result)
            }

            override fun handleSuccess(
                call: Call<VehicleIconResponseModel>?,
                response: Response<VehicleIconResponseModel>?
            ) {
                result.value = iconChangeRequestModel.iconKind
                data.postValue(result)
                "handleSuccess: $response".el
                // Unlike changeVehicleIconState, the success event is posted even when the
                // response body is null.
                EventBus.getDefault().post(PassbookStateException("icon_changed_success_event", icon))
            }
        })
        return data
    }
}
