/*
 * Backs a vehicle's sensor screen. It fetches sensor details for the vehicle's id and exposes
 * LiveData flags that the UI observes: the loader, a sensor tap, a last-updated refresh, and
 * sensor data. A SensorsAdapter reports taps through a listener that stores the tapped sensor
 * before signalling. While the observed lifecycle is started, event-bus messages replace the held
 * vehicle or request a refresh. It also builds a two-column grid where an odd last item fills the
 * whole row.
 */
package com.ixlevio.sensor.viewmodels

import javax.inject.Inject

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.GridLayoutManager
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.sensor.adapter.SensorsAdapter
import com.ixlevio.sensor.analytics.SensorAnalytics
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class SensorInformationViewModel(
    vehicle: Vehicle?,
) : ViewModel(), LifecycleObserver {
    var vehicle = vehicle
    /**
     * Computed once at construction and never refreshed, even when onReceiveVehicleData swaps in a
     * new vehicle with the same uniqueId.
     */
    var vehicleId: Long? = vehicle?.uniqueId?.toLong()
    /**
     * Sets sensorData before posting, so an observer of sensorIconClickedLiveData reads the sensor
     * that was just tapped.
     */
    private val selectedSensorListener: (SensorData) -> Unit =
        { sensorDataModel ->
            sensorData = sensorDataModel
            sensorIconClickedLiveData.postValue(true)
        }
    /**
     * Properties initialise in declaration order, so vehicleId and the listener already exist
     * here. The listener touches later fields only when a tap happens after construction.
     */
    val vehicleSensorAdapter: SensorsAdapter = SensorsAdapter(emptyList(), vehicleId, selectedSensorListener)
    /**
     * Each flag is set with postValue, so it can be updated from any thread and observers see it
     * on the main thread.
     */
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val sensorIconClickedLiveData = MutableLiveData<Boolean>()
    val lastUpdatedLiveData = MutableLiveData<Boolean>()
    val sensorDataLiveData = MutableLiveData<Boolean>()
    var sensorData: SensorData? = null
    @Inject
    lateinit var sensorsRepository: SensorRepository
    var fragmentManager: FragmentManager? = null
    var sensorJSONObject: com.ixlevio.core.Result<JSONObject>? = null

    init {
        // Fills sensorsRepository, which fetchSensorsDetails needs, so it must run before any
        // fetch.
        AppComponentHolder.getInstance().getAppInjector().injectSensorInformationViewModel(this)
    }

    /**
     * The loader flag is posted even when there is no id. A null vehicleId skips both fetches and
     * returns null. Otherwise the data manager is asked to fetch with the id as a string, and the
     * repository's LiveData is returned.
     */
    fun fetchSensorsDetails(showLoader: Boolean): LiveData<com.ixlevio.core.Result<JSONObject>>? {
        "fetchSensorsDetails $vehicleId"
        showLoaderLiveData.postValue(showLoader)
        return vehicleId?.let {
            VehicleFragmentDataManager.getInstance().getAndFetch(it.toString())
            sensorsRepository.fetchSensorDetails(it)
        }
    }

    fun fireInfoIconCLickEvent(name: String) {
        SensorAnalytics.trackLoptEvent(
            AnalyticsKeys.sensorInfoIconClickedEvent(),
            EventProperties().putString(
                AnalyticsKeys.sensorNameKey(),
                name,
            ),
        )
    }

    fun fireScreenEvent(screenCreatedTime: Long) {
        SensorAnalytics.trackLoptEvent(
            AnalyticsKeys.sensorScreenEvent(),
            EventProperties()
                .putLong(
                    AnalyticsKeys.timeTakenKey(),
                    System.currentTimeMillis() - screenCreatedTime,
                )
                .putString(
                    AnalyticsKeys.userIdentifierKey(),
                    AnalyticsHub.userIdentifier,
                ),
        )
    }

    /**
     * number becomes the item count seen by the lookup; the grid always has 2 columns.
     */
    fun getGridLayoutManager(number: Int): GridLayoutManager {
        val layoutManager =
            GridLayoutManager(LocoApplication.getInstance(), 2)
        layoutManager.setSpanSizeLookup(LastRowSpanLookup(number))
        return layoutManager
    }

    class LastRowSpanLookup(
        private val spanCount: Int,
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Only the last item of an odd count spans both columns. With 5 items, position 4 gets
            // 2 and the others get 1. With 4 items, every position gets 1.
            return if (position == spanCount - 1 && spanCount % 2 != 0) {
                2
            } else {
                1
            }
        }
    }

    /**
     * Fires only if this object is added as an observer to a lifecycle. It pairs with onStop so
     * the subscription lasts from start to stop.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        registerEventBus(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        unregisterEventBus(this)
    }

    @Subscribe
    fun onReceiveVehicleData(event: BaseError) {
        // An updated vehicle replaces the held one only when its uniqueId matches; any other
        // vehicle, or an object that isn't a Vehicle, is ignored.
        if (event.message == "notify_single_vehicle_updated_success") {
            val singleVehicle = event.`object` as? Vehicle
            singleVehicle?.let {
                if (it.uniqueId == vehicle?.uniqueId) {
                    vehicle = it
                    lastUpdatedLiveData.postValue(false)
                }
            }
        } else if (event.message == "update_vehicle_ui") {
            lastUpdatedLiveData.postValue(false)
        }
    }

    fun setSensorAdapterFragmentManager(fragManager: FragmentManager) {
        vehicleSensorAdapter.fragmentManager = fragManager
    }
}
