/*
 * Keeps the request state for an OBD fuel report (vehicle, start and end times, interval) and
 * builds the fetch from it. Construction injects the dependencies, then sets the window from the
 * start of the current day to now. Each update method changes the state and sets
 * initRequestLiveData to true. initRequestData reads the fields only when it is called, so a fetch
 * reflects the latest updates.
 */
package com.ixlevio.reports.obd_fuel.viewmodel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.callback.DateRangePair
import com.ixlevio.i.interval.IntervalFactory
import com.ixlevio.e0.reportfetch.ReportFetcher
import com.ixlevio.e0.timelabels.SpeedRangeHelper
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.reports.obd_fuel.model.OBDReportResponse

class OBDFuelReportViewModel(val vehicle: Vehicle?) : ViewModel() {

    @Inject
    lateinit var httpReportRequest: ReportFetcher
    @Inject
    lateinit var reportUtil: SpeedRangeHelper
    private var interval: Int = 60
    val initRequestLiveData: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
    private val timeIntervals: List<Int> by lazy {
        listOf(5, 15, 30, 1)
    }
    val intervalList: List<DateRangePair<String, Int>> = IntervalFactory.buildIntervals(timeIntervals)

    private var startTime: Long? = null
    private var endTime: Long? = null

    init {
        // This must run before the next two lines, which read the injected reportUtil; if no
        // injection happens, the lateinit access throws.
        AppComponentHolder.getInstance()?.getReportVisitor()?.visitObdFuel(this)
        startTime = reportUtil.sameDayStartMillis()
        endTime = reportUtil.epochMillisNow()
    }

    fun initRequestData(): LiveData<Result<List<OBDReportResponse>>>? {
        // A null vehicle or uniqueId passes a null id to the fetcher.
        return httpReportRequest.
            fetchObdReport(vehicle?.uniqueId?.toLong(),startTime,endTime,interval)
    }

    fun onRefresh() {
        initRequestLiveData.value = true
    }

    fun updateInterval(interval: Int) {
        this.interval = interval
        initRequestLiveData.value = true
    }

    fun updateStartEndTime(start: Long, end: Long) {
        startTime = start
        endTime = end
        initRequestLiveData.value = true
    }
}
