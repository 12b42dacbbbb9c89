/*
 * Reports a service schedule request through LiveData. Error or value is written onto the supplied
 * Result, and the same Result is reassigned to the LiveData after each outcome so observers run
 * again.
 */
package com.ixlevio.maintenance.repository

import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.maintenanceReminders.models.ServiceSchedule
import com.ixlevio.network.retrofit.RetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ServiceScheduleLoadCallback(
    private val result: Result<ServiceSchedule>,
    private val liveData: MutableLiveData<Result<ServiceSchedule>>
) : RetrofitCallback<ServiceSchedule>() {

    override fun handleFailure(call: Call<ServiceSchedule>, t: Throwable) {
        result.error = t
        liveData.value = result
    }

    override fun handleSuccess(
        call: Call<ServiceSchedule>,
        response: Response<ServiceSchedule>?
    ) {
        // When the response is null or has no body, null is stored as the value and error is left
        // as it was.
        result.value = response?.body()
        liveData.value = result
    }
}
