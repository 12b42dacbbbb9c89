/*
 * Turns the result of the nearby-vehicle request into bus events: the vehicle list on success, or
 * an error text on failure, each tagged with a message the map screen dispatches on.
 */
package com.ixlevio.assetlocator

import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.network.retrofit.RetrofitCallback
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class NalResponseCallback : RetrofitCallback<List<VehicleLocation>>() {
    public override fun handleSuccess(
        call: Call<List<VehicleLocation>>,
        response: Response<List<VehicleLocation>>
    ) {
        EventBus.getDefault().post(
            NalEvent(
                "on_nal_response_success",
                response.body()!!
            )
        )
    }

    public override fun handleFailure(call: Call<List<VehicleLocation>>, t: Throwable) {
        // Falls back to the throwable's string form when it has no message.
        EventBus.getDefault().post(NalEvent("on_nal_response_failure", t.message ?: t.toString()))
    }
}
