/*
 * Loads a vehicle's movement trips for a time window and turns them into display values. Callers
 * first set the vehicle with updateVehicleId, then call updateStartEndTime, which fetches from the
 * injected MovementRepository when the network is up and stores the returned LiveData in
 * reportData. getItemCount and getDistanceText map that stored LiveData, so they return null
 * before the first fetch. Each fetch replaces reportData, so both must be called again afterwards.
 * formatTripTimes fills display strings on each trip in place, and fetchVehicleHistory bypasses
 * all stored state.
 */
package com.ixlevio.movementreport.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.core.Result
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.network.NetworkUtils
import com.ixlevio.reports.movement.model.MovementRequestResponse
import com.ixlevio.reports.movement.model.repository.MovementRepository
import com.ixlevio.vehicle1.history.HistoryData
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class MovementReportViewModel : ViewModel() {
    private var startTime: Long = 0L
    private var endTime: Long = 0L

    /**
     * Null until the first fetch and replaced on every fetch.
     */
    private var reportData: MutableLiveData<Result<List<MovementRequestResponse>>>? = null

    /**
     * Stays 0 unless updateVehicleId is called before fetching.
     */
    private var vehicleId: Long = 0L
    @Inject
    lateinit var movementReportApiService: MovementRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectMovementReportViewModel(this)
    }

    fun getItemCount() = reportData?.let { data ->
        Transformations.map(data) {
            // Gives null when the result holds no success value.
            it?.getSuccessValue()?.size
        }
    }

    fun getDistanceText() = reportData?.let { data ->
        Transformations.map(data) { formatTotalDistance(it) }
    }

    /**
     * Adds up each trip's distance, counting a missing distance as 0.0, and takes the unit from
     * the first trip only. For 2.5 km and a trip with no distance, 2.5 is formatted with "km". An
     * empty list or a non-success result gives null.
     */
    private fun formatTotalDistance(
        reportData: Result<List<MovementRequestResponse>>?) =
            reportData?.getSuccessValue()?.takeIf { it.isNotEmpty() }?.sumByDouble {
                it.distanceWithUnit?.value ?: 0.0
            }?.run {

                String.format(
                        this@MovementReportViewModel.getPhrasedString(R.string.str_s_str),
                        AmountFormatter.format(this), reportData?.getSuccessValue()?.get(0)?.distanceWithUnit?.unit)
            }

    /**
     * Changes the given objects and returns the same list.
     */
    fun formatTripTimes(movementRequestResponseList: List<MovementRequestResponse>): List<MovementRequestResponse> {
        movementRequestResponseList.forEach {
            it.startTime = String.format(
                    getPhrasedString(R.string.str_comma_str),
                    DateFormats.timeFormatAlt().format(Date(it.tripStartTs)),
                    TimeUtils.formatOrdinalDate(it.tripStartTs)
            )

            it.endTime = String.format(
                    getPhrasedString(R.string.str_comma_str),
                    DateFormats.timeFormatAlt().format(Date(it.tripEndTs)),
                    TimeUtils.formatOrdinalDate(it.tripEndTs)
            )

            // Each timestamp is cut to whole seconds before subtracting. A start of 1,000,900 ms
            // and an end of 1,061,100 ms give 1061 − 1000 = 61 seconds.
            val durationInSeconds = TimeUnit.MILLISECONDS.toSeconds(it.tripEndTs) - TimeUnit.MILLISECONDS.toSeconds(it.tripStartTs)

            it.duration = TimeUtils.formatDuration(durationInSeconds.toString(), false, false)
        }
        return movementRequestResponseList
    }

    fun fetchMovementReport(): MutableLiveData<Result<List<MovementRequestResponse>>> {
        reportData = movementReportApiService.fetchMovements(vehicleId, startTime, endTime)
        return reportData as MutableLiveData<Result<List<MovementRequestResponse>>>
    }

    fun fetchVehicleHistory(vehicleId: Long, startTime: Long, endTime: Long): MutableLiveData<Result<HistoryData>> {
        return movementReportApiService.fetchHistory(vehicleId, startTime, endTime)
    }

    fun updateVehicleId(vehicleId: Long) {
        this.vehicleId = vehicleId
    }

    fun updateStartEndTime(startTime: Long, endTime: Long) {
        this.startTime = startTime
        this.endTime = endTime
        // Without a network the new times are still stored but no fetch runs, so reportData keeps
        // its previous value.
        if (NetworkUtils.isNetworkAvailable()) {
            fetchMovementReport()
        } else {
            ToastUtils.showToastRes(R.string.no_internet)
        }
    }
}
