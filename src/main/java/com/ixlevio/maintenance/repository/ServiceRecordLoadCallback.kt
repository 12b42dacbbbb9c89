/*
 * Feeds the outcome of a Retrofit request for a service record into LiveData. Both handlers write
 * onto one shared Result object and then set that same instance on the LiveData, which still
 * notifies observers each time it is reassigned.
 */
package com.ixlevio.maintenance.repository

import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.maintenanceReminders.models.ServiceRecordModel
import com.ixlevio.network.retrofit.RetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ServiceRecordLoadCallback(
    private val result: Result<ServiceRecordModel>,
    private val liveData: MutableLiveData<Result<ServiceRecordModel>>
) : RetrofitCallback<ServiceRecordModel>() {

    override fun handleFailure(call: Call<ServiceRecordModel>, t: Throwable) {
        result.error = t
        liveData.value = result
    }

    override fun handleSuccess(
        call: Call<ServiceRecordModel>,
        response: Response<ServiceRecordModel>?
    ) {
        // A null response, or a body that Retrofit leaves null, is stored as a null value.
        result.value = response?.body()
        liveData.value = result
    }
}
