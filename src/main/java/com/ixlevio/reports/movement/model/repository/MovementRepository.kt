/*
 * Fetches trip reports and trace-route history for a vehicle through ApiService, and publishes
 * each outcome through a LiveData that the fetch method returns at once, before the asynchronous
 * request finishes. Each kind keeps one Result object and one MutableLiveData for the repository's
 * lifetime. Callbacks write the body or the Throwable into that Result and set it as the LiveData
 * value, so observers of an earlier call also see the results of later ones.
 */
package com.ixlevio.reports.movement.model.repository

import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.vehicle1.history.HistoryData
import retrofit2.Call
import retrofit2.Response

class MovementRepository(private val httpApiService: ApiService) {

    private var movementLiveData = MutableLiveData<Result<List<MovementRequestResponse>>>()

    private var historyLiveData = MutableLiveData<Result<HistoryData>>()

    private var historyData: Result<HistoryData> = Result<HistoryData>()

    private var movementData: Result<List<MovementRequestResponse>> = Result<List<MovementRequestResponse>>()

    fun fetchMovements(vehicleId: Long, tsStart: Long, tsEnd: Long):
            MutableLiveData<Result<List<MovementRequestResponse>>> {
        // Times are divided by 1000 before sending, so 90_000 milliseconds goes out as 90. If
        // getTripReports returns null, nothing is enqueued and the LiveData is returned unchanged.
        httpApiService.getTripReports(vehicleId, tsStart / 1000, tsEnd / 1000)?.enqueue(object :
                RetrofitCallback<List<MovementRequestResponse>>() {
            override fun handleFailure(call: Call<List<MovementRequestResponse>>?, t: Throwable?) {
                getMovementData().error = t
                getMovementLiveData().value = getMovementData()
            }

            override fun handleSuccess(call: Call<List<MovementRequestResponse>>?, response: Response<List<MovementRequestResponse>>?) {
                // body() may be null, and then the Result value becomes null rather than keeping
                // an earlier list.
                val result = response?.body()
                getMovementData().value = result
                getMovementLiveData().value = getMovementData()
            }
        })
        return movementLiveData
    }

    fun getMovementData(): Result<List<MovementRequestResponse>> {
        return movementData
    }

    fun getMovementLiveData(): MutableLiveData<Result<List<MovementRequestResponse>>> {
        return movementLiveData
    }

    fun getHistoryLiveData(): MutableLiveData<Result<HistoryData>> {
        return historyLiveData
    }

    fun fetchHistory(vehicleId: Long?, tsStart: Long, tsEnd: Long): MutableLiveData<Result<HistoryData>> {
        // Uses the same millisecond-to-second conversion as fetchMovements, and vehicleId is
        // passed through even when it is null.
        val call = httpApiService.getVehicleTraceRoute(vehicleId,
                tsStart / 1000, tsEnd / 1000)
        call.enqueue(object : RetrofitCallback<HistoryData>() {
            override fun handleFailure(call: Call<HistoryData>, t: Throwable) {
                getHistoryData().error = t
                getHistoryLiveData().value = getHistoryData()
            }

            override fun handleSuccess(call: Call<HistoryData>,
                                       response: Response<HistoryData>) {
                val data: HistoryData? = response.body()
                getHistoryData().value = data
                getHistoryLiveData().value = getHistoryData()
            }
        })
        return historyLiveData
    }

    fun getHistoryData(): Result<HistoryData> {
        return historyData
    }

}
