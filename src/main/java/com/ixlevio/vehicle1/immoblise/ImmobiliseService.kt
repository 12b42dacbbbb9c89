package com.ixlevio.vehicle1.immoblise

import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.vehicle1.immoblise.model.MobilizerResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

// Engine lock (immobilise) and unlock (mobilise) requests and their status; results go out as MobilizerEvents.
class ImmobiliseService @Inject constructor(private val apiService: ApiService) {

    fun lockVehicle(vehicleId: Long) {
        apiService.immobilizeVehicle(vehicleId).enqueue(RequestCallback("on_immob_req_success", "on_immob_req_failure"))
    }

    fun unlockVehicle(vehicleId: Long) {
        apiService.mobilizeVehicle(vehicleId).enqueue(RequestCallback("on_mob_req_success", "on_mob_req_failure"))
    }

    fun fetchMobilizerStatus(vehicleId: Long?) {
        vehicleId ?: return
        apiService.getMobilizerStatus(vehicleId).enqueue(object : RetrofitCallback<MobilizerResponse>() {
            override fun handleSuccess(call: Call<MobilizerResponse>, response: Response<MobilizerResponse>) {
                response.body()?.data?.let { EventBus.getDefault().post(MobilizerEvent("get_mobilizer_status_success", it)) }
            }

            override fun handleFailure(call: Call<MobilizerResponse>, throwable: Throwable) {}
        })
    }

    private class RequestCallback(private val success: String, private val failure: String) : RetrofitCallback<JSONObject>() {
        override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
            EventBus.getDefault().post(MobilizerEvent(success))
        }

        override fun handleFailure(call: Call<JSONObject>, throwable: Throwable) {
            EventBus.getDefault().post(MobilizerEvent(failure, throwable.message))
        }
    }
}
