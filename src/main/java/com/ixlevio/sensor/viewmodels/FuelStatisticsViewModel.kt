/*
 * Holds the fuel statistics screen state for one vehicle. Spinner listeners and date-picker events
 * update timeRange, selectedInterval and sensorIds, and each change publishes a new
 * FuelStatisticRequestModel on requestLiveData. fetchFuelStatistics returns the repository's
 * LiveData for such a request, and onStatisticsResponse stores the result and runs setFuelData.
 * setFuelData pushes formatted totals into the string LiveData fields and rebuilds the shared
 * chart entry lists. Event bus registration follows the ON_START and ON_STOP lifecycle events.
 */
package com.ixlevio.sensor.viewmodels

import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.ixlevio.R
import com.ixlevio.chart.format.ChartBuilder
import com.ixlevio.common.widget.date_time_picker.DatePickerFragment
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.core.Result
import com.ixlevio.callback.DateRangePair
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.secondsToMillis
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.i.interval.IntervalFactory
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.reports.datepicker.DateTimeFilterManager
import com.ixlevio.sensor.model.AlertsDataModel
import com.ixlevio.sensor.model.FuelSensor
import com.ixlevio.sensor.model.FuelStatisticRequestModel
import com.ixlevio.sensor.model.FuelStatisticResponseData
import com.ixlevio.sensor.model.SensorValue
import com.ixlevio.sensor.model.TimeRange
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class FuelStatisticsViewModel : ViewModel(), LifecycleObserver {

    @Inject
    lateinit var sensorsRepository: SensorRepository

    @Inject

    lateinit var chartBuilder: ChartBuilder

    /**
     * Injection runs during construction, so sensorsRepository and chartBuilder are set before any
     * listener or response handler can use them.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().injectfuelStatisticsViewModel(this)
    }

    val showLoaderLiveData = MutableLiveData<Boolean>()

    val errorLiveData = MutableLiveData<Boolean>()

    var vehicleId: Long? = null

    var timeRange: TimeRange? = null

    var statisticsResponse: FuelStatisticResponseData? = null

    /**
     * Starts at DateTimeFilterManager.maxRange, which intervalSelectedListener checks to ignore
     * the first position on setup.
     */
    var selectedInterval: Int = DateTimeFilterManager.maxRange

    /**
     * Stays empty while the overall entry is selected, because that entry carries a null sensorId.
     */
    val sensorIds = arrayListOf<Long>()

    val requestLiveData = MutableLiveData<FuelStatisticRequestModel>()

    var refuelAlerts: List<AlertsDataModel>? = emptyList()

    var fuelTheftAlert: List<AlertsDataModel>? = emptyList()

    val sensorEntries = arrayListOf<Entry>()

    val refuelEntries = arrayListOf<Entry>()

    val theftEntries = arrayListOf<Entry>()

    /**
     * Keeps each entry's exact timestamp, since Entry x is a Float: a value near 1,700,000,000
     * falls in a range where Floats are 128 apart, so it loses its low digits.
     */
    val entryTimestamps = mutableMapOf<Entry, Long>()

    val totalRefuelLiveData = MutableLiveData<String>()

    val totalTheftLiveData = MutableLiveData<String>()

    val fuelConsumedLiveData = MutableLiveData<String>()

    val totalDistanceLiveData = MutableLiveData<String>()

    val averageLiveData = MutableLiveData<String>()

    val totalCapacityLiveData = MutableLiveData<String>()

    val averageSpeedLiveData = MutableLiveData<String>()

    val sensorsLiveData = MutableLiveData<ArrayList<FuelSensor>>()

    val dateRangeLiveData = MutableLiveData<DateRangePair<Long?, Long>>()


    private val timeIntervals by lazy {
        listOf(1, 30, 15, 5)
    }

    val intervalList: List<DateRangePair<String, Int>> = IntervalFactory.buildIntervals(timeIntervals)

    /**
     * Listener triggered on selecting interval.
     * Updates interval parameter and triggers a new statistics request.
     * */
    val intervalSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Skips position 0 while the interval is still the default, so the selection the
            // spinner reports when it is set up sends no duplicate request.
            if (position == 0 && selectedInterval == DateTimeFilterManager.maxRange) return
            selectedInterval = intervalList[position].secondParam
            requestFuelStatistics()
        }
    }

    private fun updateSensorList(sensors: List<FuelSensor>?) {
        // Null sensors publish a list holding only the overall entry, an empty list or a single
        // sensor publishes nothing, and three sensors publish four entries with the overall entry
        // first.
        if (sensors?.isEmpty() != true && sensors?.size != 1) {
            // The null id means choosing this entry leaves sensorIds empty.
            val overallSensor = FuelSensor(null, getPhrasedString(R.string.overall), null, null)
            val list = arrayListOf(overallSensor)
            sensors?.let {
                list.addAll(it)
            }
            sensorsLiveData.value = list
        }
    }


    /**
     * Only publishes the request built from the current fields, and whatever observes
     * requestLiveData decides when to fetch.
     */
    private fun requestFuelStatistics() {
        val request = FuelStatisticRequestModel(timeRange, vehicleId, selectedInterval, sensorIds)
        requestLiveData.value = request
    }

    /**
     * Listener for the sensor spinner.
     * Updates sensorId parameter and triggers a new statistics request.
     * */

    val sensorSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // Same first-position guard as the interval listener: the overall entry with an
            // already empty filter changes nothing.
            if (position == 0 && sensorIds.isEmpty()) return
            sensorIds.clear()
            // Position indexes the list built by updateSensorList, so index 0 is the overall
            // entry. If no list was published, sensorIds stays empty and the request still goes
            // out.
            val sensor = sensorsLiveData.value?.get(position)
            sensor?.sensorId?.let {
                sensorIds.add(it)
            }
            requestFuelStatistics()
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }
    }

    /**
     * Sets Data on UI
     * */
    fun setFuelData() {

        val data = statisticsResponse?.data
        // Without sensor readings a toast is shown through viewModelScope, and an empty list
        // clears the fuel line on the chart.
        val sensorData = if (data?.sensors?.isNotEmpty() == true) {
            data.sensors
        } else {
            viewModelScope.launch {
                ToastUtils.showShortToast(getPhrasedString(R.string.data_not_available))
            }
            emptyList()
        }


        refuelAlerts = data?.alerts?.refuelingAlert
        fuelTheftAlert = data?.alerts?.possibleFuelTheftAlert
        updateSensorList(data?.fuelSensors)
        totalRefuelLiveData.value = data?.totalRefuel?.getStringValueWithUnit()
        totalTheftLiveData.value = data?.totalFuelTheft?.getStringValueWithUnit()
        fuelConsumedLiveData.value = data?.fuelConsumption?.getStringValueWithUnit()
        totalDistanceLiveData.value = data?.distanceTravelled?.getStringValueWithUnit()
        averageLiveData.value = data?.fuelEfficiency?.getStringValueWithUnit()
        totalCapacityLiveData.value = data?.fuelCapacity?.getStringValueWithFullUnit()
        averageSpeedLiveData.value = data?.averageSpeed?.getStringValueWithFullUnit()
        addChartEntries(sensorData, refuelAlerts, fuelTheftAlert)
        // Set only once, from the installation time (seconds converted to millis) up to now, so
        // later responses do not move the picker's bounds.
        if (dateRangeLiveData.value == null) {
            val from = data?.installationTs?.secondsToMillis()
            val to = System.currentTimeMillis()
            dateRangeLiveData.value = DateRangePair(from, to)
        }

    }

    /** Builds the chart entries of the response alone (the landscape chart, off the main thread). */
    fun populateFromResponse() {
        // Touches no LiveData and only rebuilds the entry lists, because setting LiveData.value is
        // allowed only on the main thread.
        val data = statisticsResponse?.data
        addChartEntries(data?.sensors, data?.alerts?.refuelingAlert, data?.alerts?.possibleFuelTheftAlert)
    }

    fun onStatisticsResponse(dataWrapper: Result<FuelStatisticResponseData>) {
        // The loader is hidden on both paths. A success with a null value keeps the previous
        // response and leaves the UI as it was.
        showLoaderLiveData.value = false
        if (dataWrapper.error != null) {
            errorLiveData.value = true
        } else {
            errorLiveData.value = false
            dataWrapper.value?.let {
                statisticsResponse = it
                setFuelData()
            }
        }
    }

    /**
     * Synchronized on this instance so a rebuild from populateFromResponse and one from
     * setFuelData cannot interleave their clears and adds on the shared lists and map.
     */
    @Synchronized
    private fun addChartEntries(sensorsData: List<SensorValue>?, refuelAlert: List<AlertsDataModel>?, fuelAlert: List<AlertsDataModel>?) {
        sensorEntries.clear()
        refuelEntries.clear()
        theftEntries.clear()
        entryTimestamps.clear()
        // Entries are sorted because the chart library expects ascending x values. A reading with
        // a null timestamp or value is skipped through return@forEach rather than plotted at zero.
        sensorsData?.sortedBy { it.timeStamp }?.forEach { entry : SensorValue->
            val sensorEntry = com.github.mikephil.charting.data.Entry(
                    entry.timeStamp?.toFloat() ?: return@forEach,
                    entry.value?.toFloat() ?: return@forEach, getPhrasedString(R.string.fuel_text))
            entryTimestamps[sensorEntry] = entry.timeStamp
            sensorEntries.add(sensorEntry)
        }
        // Refuel alerts follow the same sorting and null-skipping rules and go into their own
        // list, so the chart can draw them as a separate set.
        refuelAlert?.sortedBy { it.timeStamp }?.forEach {
            val alert = com.github.mikephil.charting.data.Entry(
                    it.timeStamp?.toFloat() ?: return@forEach,
                    it.value?.toFloat() ?: return@forEach, getPhrasedString(R.string.refuel))
            entryTimestamps[alert] = it.timeStamp
            refuelEntries.add(alert)
        }
        // Theft alerts are handled the same way and land in theftEntries.
        fuelAlert?.sortedBy { it.timeStamp }?.forEach {
            val fuelTheftAlert = com.github.mikephil.charting.data.Entry(
                    it.timeStamp?.toFloat() ?: return@forEach,
                    it.value?.toFloat() ?: return@forEach, getPhrasedString(R.string.fuel_theft))
            entryTimestamps[fuelTheftAlert] = it.timeStamp
            theftEntries.add(fuelTheftAlert)
        }
    }

    /**
     * Shows the loader and clears any earlier error before the repository call, and
     * onStatisticsResponse undoes both flags.
     */
    fun fetchFuelStatistics(fuelStatisticRequestModel: FuelStatisticRequestModel): LiveData<Result<FuelStatisticResponseData>> {
        showLoaderLiveData.value = true
        errorLiveData.value = false
        return sensorsRepository.fetchFuelStatistics(fuelStatisticRequestModel)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getSpinnerSelectedItem(datePickerBus: TimeSelectedEvent) {
        // Events from other report screens share the bus and are ignored here.
        if (datePickerBus.hostType == DatePickerFragment.ReportType.FUEL_STATISTICS) {
            // The cast cannot check the generic types, so only a payload that is not a
            // DateRangePair becomes null and is dropped.
            val dateRange = datePickerBus.getObject() as? DateRangePair<Long, Long>
            dateRange?.let { range ->
                val startTs = range.firstParam
                val endTs = range.secondParam
                // Millisecond bounds are truncated to whole seconds, for example 1,500 ms becomes
                // 1 s.
                timeRange = TimeRange(TimeUnit.MILLISECONDS.toSeconds(startTs),
                        TimeUnit.MILLISECONDS.toSeconds(endTs))
                requestFuelStatistics()
            }
        }
    }

    /**
     * Registration is tied to ON_START, so date-picker events are received only while the owner is
     * started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        registerEventBus(this)
    }

    /**
     * Unregistering on ON_STOP pairs with onStart, so events sent while the owner is stopped never
     * reach this handler.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() = unregisterEventBus(this)


}
