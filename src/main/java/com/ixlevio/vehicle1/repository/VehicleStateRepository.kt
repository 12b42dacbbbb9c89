/*
 * Fetches the list of vehicle states and hands it to a callback once the request finishes.
 */
package com.ixlevio.vehicle1.repository

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.vehicle1.model.VehicleState
import com.ixlevio.vehicle1.model.VehicleStateResponseModel
import retrofit2.Call
import retrofit2.Response

class VehicleStateRepository(httpApiService: ApiService) {

    private var apiService = httpApiService

    fun fetchVehicleStates(vehStateListener: (ArrayList<VehicleState>?) -> Unit) {
        apiService.getVehicleStates().enqueue(object : RetrofitCallback<VehicleStateResponseModel>() {
            override fun handleSuccess(call: Call<VehicleStateResponseModel>?, response: Response<VehicleStateResponseModel>?) {
                // A null body or null data becomes an empty list, while a failure gives null, so
                // the listener can tell an empty result from a failed call.
                vehStateListener.invoke(ArrayList(response?.body()?.data.orEmpty()))
            }

            override fun handleFailure(call: Call<VehicleStateResponseModel>?, t: Throwable?) {
                vehStateListener.invoke(null)
            }
        })
    }
}
