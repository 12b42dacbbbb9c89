/*
 * Backs one vehicle's location screen. It seeds LiveData from a Vehicle, then keeps that data
 * fresh in three ways: event-bus messages carrying the full vehicle, a REST location request
 * repeated every minute through a Handler, and a live-track socket collected as a Flow.
 * changeVehicleId switches the target and marks details as loading. A matching
 * "notify_single_vehicle_updated_success" event then publishes the vehicle, starts polling and
 * opens the socket. onStop and onRestart close and reopen the socket, and onCleared unregisters
 * from the bus and tears everything down.
 */
package com.ixlevio.vehicle1.location.fragment

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.helper.fragment.vehicle.VehicleFragmentHelper
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.errors.BaseError
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.statusColor
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.AppLogger
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.TodayReport
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.event.PassbookStateException
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.model.LiveTrackSocketModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.repository.VehicleLiveTrackRepository
import com.ixlevio.vehicle1.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Response

/**
 * The vehicle passed in only seeds the lazy LiveData. changeVehicleId and the success event
 * replace it later.
 */
class LocationFragmentViewModel(var vehicle: Vehicle?): ViewModel() {

    /**
     * Set in onCleared so that a runnable posted after teardown, for example by a callback still
     * finishing, does not start another request.
     */
    private var isVmCleared = false
    var vehicleId: Long? = vehicle?.uniqueId?.toLong()
    /**
     * Kept so that socket speeds, which arrive as bare numbers, can be wrapped in a UnitModel with
     * this unit in updateSocketDataInDataManager.
     */
    var speedUnit: String? = null
    /**
     * Read only when the screen stops, where its coordinates, orientation and speed are copied
     * into the shared data manager.
     */
    var liveTrackSocketModel: LiveTrackSocketModel? = null
    /**
     * Null until changeVehicleId runs. Until then the text helpers return "", so LiveData first
     * read before that point starts out empty.
     */
    var resources: Resources? = null
    /**
     * The latest location request, kept so that changeVehicleId and onCleared can cancel it.
     */
    private var call: Call<Location>? = null
    @Inject lateinit var context: Context
    @Inject lateinit var handler: Handler
    private var locationListenerJob: Job? = null
    /**
     * One polling step. The callbacks in getVehicleCurrentLocation post it again, which forms a
     * loop with one request per minute.
     */
    val runnable = Runnable {
        if (!isVmCleared)
            getVehicleCurrentLocation()
    }

    @Inject
    internal lateinit var httpApiService: ApiService

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    @Inject
    lateinit var vehicleIconDetailRepository: VehicleRepository

    private val vehicleLiveTrackRepository: VehicleLiveTrackRepository by lazy {
        VehicleLiveTrackRepository()
    }

    val gson: Gson by lazy { Gson() }

    val singleVehicleCallThrowable: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    /**
     * Each of these lazy LiveData takes its starting value from whatever vehicle holds when it is
     * first accessed, not when the object was constructed.
     */
    val currentLocationText: MutableLiveData<String> by lazy {
        MutableLiveData<String>(vehicle?.location?.address)
    }

    val lastUpdatedAt: MutableLiveData<String> by lazy {
        MutableLiveData<String>()
    }

    val speedLiveData: MutableLiveData<UnitModel> by lazy {
        MutableLiveData<UnitModel>(vehicle?.speed)
    }

    val motionStatusLiveData: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(vehicle?.movementStatus)
    }

    val motionStatusText: MutableLiveData<String> by lazy {
        MutableLiveData<String>(
            getLastMovementText(
                vehicle?.movementStatus,
                vehicle?.movementSince
            )
        )
    }

    /**
     * Left without a value when the vehicle has no report, so observers get no initial null.
     */
    val todayReport: MutableLiveData<TodayReport> by lazy {
        val todayReport = vehicle?.todayReport
        if (todayReport != null) {
            MutableLiveData<TodayReport>(todayReport)
        } else {
            MutableLiveData<TodayReport>()
        }
    }

    val vehicleCTA: MutableLiveData<Vehicle?> by lazy {
        MutableLiveData<Vehicle?>(vehicle)
    }

    val currentLatLng: MutableLiveData<LatLng> by lazy {
        MutableLiveData<LatLng>()
    }

    val orientationLiveData: MutableLiveData<Float> by lazy {
        MutableLiveData<Float>(vehicle?.location?.orientation)
    }

    val motionStatusTextColor: MutableLiveData<Int> by lazy {
        MutableLiveData<Int>(statusColor(vehicle?.movementStatus))
    }

    val isVehicleDetailInProgress: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    val vehicleIconLiveData: MutableLiveData<VehicleIconDetail> by lazy {
        MutableLiveData<VehicleIconDetail>()
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().injectLocationFragment(this)
        registerEventBus(this)
    }

    private fun cancelLocationDataWebSocket() {
        vehicleLiveTrackRepository.cancelJob()
    }

    /**
     * Returns "" when either the time or resources is missing. Otherwise it formats the epoch time
     * into the last-checked string.
     */
    private fun getLastCheckedString(time: Long?): String {
        time?.let {
            resources?.let { resource ->
                return resource.getString(
                    R.string.last_checked,
                    TimeUtils.getDateTimeWithDayFromEpoch(time)
                )
            }
        }
        return ""
    }

    /**
     * Maps status 1, 2, 3, 5 and 6 to their texts; any other value, including null, gets the
     * no-data text. For example, status 3 with a movementSince string gives the running text
     * merged with the duration into the last-movement phrase. A movementSince that cannot be
     * parsed as a Double throws, the exception is caught, and the result is "".
     */
    private fun getLastMovementText(movementStatus: Int?, movementSince: String?): String {
        return try {
            var txt: String? = when (movementStatus) {
                2 -> resources?.getString(R.string.interm_text)
                3 -> resources?.getString(R.string.running_text)
                1 -> resources?.getString(R.string.stopped_text)
                5 -> resources?.getString(R.string.awaiting_data_text)
                6 -> resources?.getString(R.string.device_offline_text)
                else -> resources?.getString(R.string.no_data_avl)
            }
            val movementSinceString =
                movementSince?.let { TimeUtils.getVehicleMovementSince(it.toDouble(), context) } ?: ""
            // The two are merged only when both parts are non-empty; otherwise the bare status
            // text, or "", is returned.
            if (!txt.isNullOrEmpty() && movementSinceString.isNotEmpty()) {
                txt = String.format(
                    getPhrasedString(R.string.last_movement_text),
                    txt,
                    movementSinceString
                )
            }
            txt ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Does nothing when vehicleId is null. A failure, or a success with a body, schedules the next
     * attempt after GET_CURRENT_LOCATION_TIME. A success with an empty body schedules nothing, so
     * polling stops there.
     */
    private fun getVehicleCurrentLocation() {
        vehicleId?.let {
            call = httpApiService.getVehicleLocation(it)
            call?.enqueue(object : RetrofitCallback<Location>() {
                override fun handleSuccess(call: Call<Location>, response: Response<Location>) {
                    response.body()?.let { location ->
                        updateData(location)
                        // Here it is the vehicleId captured by the outer let.
                        updateDataInDataManager(it, location)
                        handler.postDelayed(runnable, GET_CURRENT_LOCATION_TIME)
                    }

                }

                override fun handleFailure(call: Call<Location>, t: Throwable) {
                    handler.postDelayed(runnable, GET_CURRENT_LOCATION_TIME)
                }
            })
        }
    }

    /**
     * Skips only when the flags are explicitly false or true, so null flags still open the socket.
     * Cancelling the previous job keeps a single collector alive.
     */
    private fun openLiveTrackWebSocket() {
        if (vehicle?.isGpsInstalled == false || vehicle?.isExpired == true)
            return
        else
            vehicleId?.let {
                locationListenerJob?.cancel()
                locationListenerJob = viewModelScope.launch {
                    // connect runs when the coroutine starts, on viewModelScope's dispatcher.
                    // flowOn moves only the flow's emitting block to IO, while collection stays on
                    // the launching dispatcher.
                    flow(
                        LiveTrackSuspendLambda(
                            vehicleLiveTrackRepository.connect(it.toString()),
                            this@LocationFragmentViewModel
                        )
                    ).flowOn(Dispatchers.IO)
                        .collect(LiveTrackCollector(this@LocationFragmentViewModel))
                }
            }
    }

    /**
     * A movementStatus of 0 leaves the status LiveData and vehicle.movementStatus untouched. The
     * address and the bus post happen for every location. Any exception is logged as a warning and
     * the remaining steps are skipped.
     */
    private fun updateData(location: Location) {
        try {
            if (location.movementStatus != 0) {

                //Movement status
                location.movementStatus?.let {
                    vehicle?.movementStatus = it
                }
                val color = statusColor(location.movementStatus)
                val motion = getLastMovementText(
                    location.movementStatus,
                    location.movementSince
                )
                motionStatusLiveData.value = location.movementStatus
                motionStatusText.value = motion
                motionStatusTextColor.value = color
                lastUpdatedAt.value = getLastCheckedString(location.statusLastUpdated)
            }

            //Speed
            speedUnit = location.speed?.unit

            //Location
            currentLocationText.value = location.address
            // Tells other subscribers that new data for this vehicle has been applied.
            EventBus.getDefault().post(
                PassbookException(
                    "vehicle_data_received",
                    vehicle
                )
            )
        } catch (ex: Exception) {
            AppLogger.logWarning(ex.message.toString())
        }
    }

    /**
     * Copies the polled fields onto the shared vehicle entry and announces the change. It does
     * nothing when the manager has no vehicle with this id.
     */
    private fun updateDataInDataManager(vehicleId: Long, location: Location) {
        val dataManager = VehicleFragmentHelper.getVehiclesDataManager()
        dataManager.getVehicleById(vehicleId)?.run {
            this.location = location
            movementStatus = location.movementStatus
            movementSince = location.movementSince
            speed = location.speed
            statusLastUpdated = location.statusLastUpdated
            EventBus.getDefault().post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", this))
        }

    }

    private fun updateSocketDataInDataManager() {
        val dataManager = VehicleFragmentHelper.getVehiclesDataManager()
        dataManager.getVehicleById(vehicleId)?.run {
            liveTrackSocketModel?.let { locationSocketModel->
                locationSocketModel.latitude?.let { latitude->
                    locationSocketModel.longitude?.let { longitude->
                        val longitudeValue = longitude.toDouble()
                        val latitudeValue = latitude.toDouble()
                        val latLng = location ?: Location().also {
                            location = it
                        }
                        latLng.run {
                            this.latitude = latitudeValue.toString()
                            this.longitude = longitudeValue.toString()
                        }
                    }
                }
                locationSocketModel.orientation?.let {
                    with(it.toFloat()) {
                        // Lost when the entry has no location, which happens when the socket model
                        // lacks latitude or longitude.
                        this@run.location?.orientation = this
                    }
                }
                locationSocketModel.speed?.let {
                    this@run.speed = UnitModel(
                        value = it.toDouble(),
                        unit = speedUnit
                    )
                    EventBus.getDefault().post(DataManagerEvent("VEHICLE_WITH_UPDATED_LOCATION", this))
                }
            }
        }

    }


    /**
     * Resources are set first so that updateData can resolve its strings. The socket job is
     * cancelled, and pending polls and the in-flight request are dropped at the end. Nothing is
     * restarted here; that waits for the success event handled in getVehicleDetail, which also
     * clears the loading flag.
     */
    fun changeVehicleId(vehicleID: Long, resources: Resources) {
        vehicleId = vehicleID
        this.resources = resources
        cancelLocationDataWebSocket()
        vehicle = VehicleFragmentHelper.getVehiclesDataManager().getAndFetch(vehicleID.toString())
        speedUnit = vehicle?.speed?.unit
        isVehicleDetailInProgress.value =
            true
        vehicle?.movementStatus.toString()
        lastUpdatedAt.value = getLastCheckedString(vehicle?.statusLastUpdated)
        vehicle?.location?.let { updateData(it) }
        vehicleIconLiveData.value = vehicle?.vehicleIcon
        vehicleCTA.value = vehicle
        handler.removeCallbacksAndMessages(null)
        call?.cancel()
    }

    /**
     * Success events for other vehicles are ignored. When vehicleId is null it compares against
     * the string "null". On a match it publishes every field, sends a location request at once,
     * which then repeats every minute, and opens the socket.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getVehicleDetail(event: BaseError) {
        when (event.message) {
            "notify_single_vehicle_updated_success" -> {
                if ((event.`object` as? Vehicle)?.uniqueId != vehicleId.toString())
                    return
                vehicle = event.`object` as Vehicle
                lastUpdatedAt.value = getLastCheckedString(vehicle?.statusLastUpdated)
                vehicle?.location?.let {
                    updateData(it)
                }
                vehicleIconLiveData.value = vehicle?.vehicleIcon
                todayReport.value = vehicle?.todayReport
                vehicleCTA.value = vehicle
                getVehicleCurrentLocation()
                vehicle?.location?.orientation?.let { orientationLiveData.value = it }
                vehicle?.location?.latLng?.let { currentLatLng.value = it }
                vehicle?.speed?.let { speedLiveData.value = it }
                openLiveTrackWebSocket()
                isVehicleDetailInProgress.value =
                    false
            }
            "data_single_vehicle_updated_failure" -> {
                // The cast throws if the event object is not a String.
                singleVehicleCallThrowable.postValue(event.`object` as String)
                isVehicleDetailInProgress.value =
                    false
            }
        }
    }

    /**
     * Setting the flag and removing queued runnables both stop polling, and cancelling the call
     * drops the pending response.
     */
    override fun onCleared() {
        super.onCleared()
        isVmCleared = true
        unregisterEventBus(this)
        call?.cancel()
        handler.removeCallbacksAndMessages(null)
        vehicleLiveTrackRepository.closeSocket()
    }

    /**
     * Both events only replace the icon. Payloads of the wrong type are ignored through the safe
     * casts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveVehicleIconAndDetails(vehicleIconDetailsEventBus: PassbookStateException) {
        when (vehicleIconDetailsEventBus.message) {
            "vehicle_icon_received_success" -> {
                val vehicleDetails = vehicleIconDetailsEventBus.`object` as? VehicleDetails
                vehicleDetails?.let { vehicleIconLiveData.value = it.iconDetails }
            }
            "icon_changed_success_event" -> {
                val vehicleIconDetail =
                    vehicleIconDetailsEventBus.`object` as? VehicleIconDetail
                vehicleIconDetail?.let { vehicleIconLiveData.value = vehicleIconDetail }
            }
        }
    }

    /**
     * Closes first so that a reopen never leaves two sockets running.
     */
    fun onRestart() {
        stopLiveTrackWebSocket()
        openLiveTrackWebSocket()
    }

    /**
     * Closes the stream first, then saves the last socket values to the data manager.
     */
    fun onStop() {
        stopLiveTrackWebSocket()
        updateSocketDataInDataManager()
    }

    fun stopLiveTrackWebSocket() {
        locationListenerJob?.cancel()
        vehicleLiveTrackRepository.closeSocket()
    }


    companion object {

        /**
         * 60,000 ms, so one request per minute.
         */
        const val GET_CURRENT_LOCATION_TIME = 1000 * 60L

    }
}
