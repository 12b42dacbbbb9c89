/*
 * Fetches the vehicle list asynchronously through Retrofit and reports the outcome as LiveData.
 * fetchVehicles returns an empty LiveData at once. The callback later writes either the response
 * body or the error into a Result and publishes it. Each fetch gets its own Result and LiveData.
 */
package com.ixlevio.allvehiclemap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.allvehiclemap.marker.VehicleClusterItem
import com.ixlevio.core.Result
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import retrofit2.Call
import retrofit2.Response

class VehicleRepository(httpApiService: ApiService) {

    private val apiService = httpApiService

    fun fetchVehicles(): LiveData<Result<List<VehicleClusterItem>>> {

        val liveData = MutableLiveData<Result<List<VehicleClusterItem>>>()
        val result = Result<List<VehicleClusterItem>>()
        val call = apiService.vehicleTrackList

        // The call is enqueued, so the LiveData stays empty until a handler sets it. Callers must
        // observe it rather than read it.
        call.enqueue(VehicleListCallback(result, liveData))

        return liveData
    }

    class VehicleListCallback(
        private val result: Result<List<VehicleClusterItem>>,
        private val liveData: MutableLiveData<Result<List<VehicleClusterItem>>>
    ) : RetrofitCallback<List<VehicleClusterItem>>() {


        public override fun handleFailure(call: Call<List<VehicleClusterItem>>, t: Throwable) {
            result.error = t
            // setValue must run on the main thread, so these handlers rely on being called there.
            liveData.value = result
        }

        public override fun handleSuccess(
            call: Call<List<VehicleClusterItem>>,
            response: Response<List<VehicleClusterItem>>
        ) {
            // body() can be null, and the activity then skips the value branch because it uses
            // result.value?.let.
            result.value = response.body()
            liveData.value = result
        }
    }
}
