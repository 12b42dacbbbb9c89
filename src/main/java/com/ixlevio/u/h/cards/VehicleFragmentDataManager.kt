/*
 * Keeps an in-memory cache of Vehicle objects keyed by unique id, on top of ExpiringDataManager,
 * and keeps it in step with the local database, the card HTTP service and the UI through EventBus.
 * onInit fills the cache from DataFetcher's vehicle list, saves that list and announces a refresh;
 * postInit then sends fleet analytics. Later, DataManagerEvent messages arrive on a background
 * thread, and each handled message merges or replaces vehicles, stores them and posts
 * VEHICLE_LIST_UPDATED. Query helpers run on Dispatchers.Default and return Deferred results
 * filtered by the expiry and GPS flags. One process-wide instance lives in the companion until
 * destroyManager clears it.
 */
package com.ixlevio.u.h.cards

import javax.inject.Inject

import android.os.Handler
import com.ixlevio.cards.service.CardService
import com.ixlevio.common.manager.data.SensorDataManager
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.initialiser.DatabaseManager
import com.ixlevio.initialiser.ExpiringDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.AppLogger
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.fuelcapacity.repository.SensorRepository
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.VehicleManagerNotifier
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import java.util.concurrent.TimeUnit

class VehicleFragmentDataManager : ExpiringDataManager<Vehicle?>() {
    @Inject
    lateinit var handler: Handler

    @Inject
    lateinit var cardsHttpApiService: CardService

    @Inject
    lateinit var trackingService: SensorRepository

    @Inject
    lateinit var mapUtils: GoogleMapHelper

    /**
     * Holds the vehicles call started by makeFetchFreshDataCall so destroyManager can cancel it;
     * each new fetch overwrites it, so only the latest call is cancelled.
     */
    private var pendingCall: Call<*>? = null

    /**
     * Filled only by rebuildVehicleNumberMap; a vehicle number shared by two vehicles keeps the
     * later one, and all null numbers share one null key.
     */
    val vehicleNumberMap: HashMap<String?, Vehicle?>? = HashMap()

    /**
     * Stops queued handler work and the pending call, and leaves EventBus; clearing instance makes
     * the next getInstance build and inject a fresh manager.
     */
    override fun destroyManager() {
        super.destroyManager()
        handler.removeCallbacksAndMessages(null)
        pendingCall?.cancel()
        unRegisterEventBus()
        instance = null
    }

    companion object {

        private var instance: VehicleFragmentDataManager? = null

        /**
         * The first check skips the lock once an instance exists, and the second, inside the lock,
         * stops two threads from each creating one.
         */
        @JvmStatic
        fun getInstance() = instance
            ?: synchronized(VehicleFragmentDataManager::class.java) {
                instance
                    ?: VehicleFragmentDataManager().apply {
                        instance = this
                    }
            }
    }

    init {
        // Runs on construction, so every lateinit field is injected before any method can use it.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * The comparison with false skips null entries and GPS vehicles but keeps expired ones; each
     * call starts its own scope, so cancelling the caller does not cancel this work.
     */
    fun getVehiclesWithNoGps(): Deferred<MutableList<Vehicle?>> =
        CoroutineScope(Dispatchers.Default).async {
            val vehicles2 = mutableListOf<Vehicle?>()
            for (vehicle3 in getDataList()) {
                if (vehicle3?.isGpsInstalled == false) {
                    vehicles2.add(vehicle3)
                }
            }
            return@async vehicles2
        }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onDataReceivedEvents(dataManagerEvent: DataManagerEvent) {
        // A message matching none of the four strings is ignored.
        when (dataManagerEvent.message) {
            "data_vehicle_index_updated_success" -> {
                // Only vehicles already cached get the five copied fields; unknown ids are
                // dropped, and then the whole cache is written to the database.
                mergeVehicleUpdates((dataManagerEvent.`object`) as List<Vehicle>)
                DatabaseManager.getInstance().updateVehicles(getDataList())
                postVehicleListUpdated()
            }

            "data_vehicle_batch_updated_success" -> {
                // Addresses are resolved first, so the cached and stored copies carry the display
                // address; a null object passes this nullable cast but fails the non-null cast on
                // the next line.
                resolveAddresses(dataManagerEvent.`object` as List<Vehicle?>?)
                updateData(dataManagerEvent.`object` as MutableList<Vehicle?>)
                DatabaseManager.getInstance()
                    .updateVehicles(dataManagerEvent.`object` as List<Vehicle?>?)
                onDataFetched()
                postVehicleListUpdated()
            }

            "data_single_vehicle_updated_success" -> {
                resolveAddress(dataManagerEvent.`object` as Vehicle?)
                updateData(dataManagerEvent.`object` as Vehicle?)
                DatabaseManager.getInstance()
                    .updateVehicle(dataManagerEvent.`object` as Vehicle?)
                // Sends the changed vehicle on its own before the general list update, for
                // listeners that need only that vehicle.
                EventBus.getDefault()
                    .post(
                        VehicleManagerNotifier(
                            "notify_single_vehicle_updated_success",
                            dataManagerEvent.`object` as Vehicle?
                        )
                    )
                postVehicleListUpdated()
            }

            "VEHICLE_WITH_UPDATED_LOCATION" -> {
                // Unlike the single-vehicle case, no address is resolved here, and the UI refresh
                // is posted through postRefreshedUpdate.
                updateData(dataManagerEvent.`object` as Vehicle?)
                DatabaseManager.getInstance()
                    .updateVehicle(dataManagerEvent.`object` as Vehicle?)
                postRefreshedUpdate()
                postVehicleListUpdated()
            }
        }
    }

    private fun resolveAddresses(vehicleList: List<Vehicle?>?) {
        vehicleList?.forEach {
            resolveAddress(it)
        }
    }

    private fun resolveAddress(vehicle: Vehicle?) {
        // Nothing happens for a null vehicle or location, and an existing address is kept when
        // getDisplayAddress returns null.
        vehicle?.location?.let {
           if (mapUtils.getDisplayAddress(vehicle.location) != null)
                vehicle.location!!.address = mapUtils.getDisplayAddress(vehicle.location)
        }
    }

    fun getDataList(): MutableList<Vehicle?> {
        // toMutableList always builds a new list, so callers can change it without touching the
        // cache.
        return getAllData().toMutableList()
    }

    /**
     * Changes cached objects in place, so anyone holding the same reference sees the new values;
     * unlike updateVehicleFields it neither adds vehicles nor resets dataExpiryTime.
     */
    private fun mergeVehicleUpdates(updatedVehicleList: List<Vehicle>) {
        updatedVehicleList.forEach {
            val kotlinCachedVehicle = getVehicleByUniqueId(it.uniqueId)
            if (kotlinCachedVehicle != null) {
                kotlinCachedVehicle.movementStatus = it.movementStatus
                kotlinCachedVehicle.movementSince = it.movementSince
                kotlinCachedVehicle.vehicleNumber = it.vehicleNumber
                kotlinCachedVehicle.isGpsInstalled = it.isGpsInstalled
                kotlinCachedVehicle.isExpired = it.isExpired
            }
        }

    }

    /**
     * Declared dependencies aside, this relies on DataFetcher's vehicleSuperModel being loaded,
     * and it returns true whatever the list holds.
     */
    override fun onInit(): Boolean {
        AppLogger.logInfo("alex onInit:")
        val vList = DataFetcher.getInstance().vehicleSuperModel.vehicleList
        updateAllData(vList)
        EventBus.getDefault()
            .post(VehicleManagerNotifier("notify_vehicle_manager_refreshed"))
        DatabaseManager.getInstance()
            .saveVehicles(DataFetcher.getInstance().vehicleSuperModel.vehicleList)
        return true
    }

    fun getAllVehiclesHavingGps(): Deferred<MutableList<Vehicle?>> =
        CoroutineScope(Dispatchers.Default).async {
            val vehicles2 = mutableListOf<Vehicle?>()
            val unExpiredVehicles = getUnexpiredVehicles().await()
            for (vehicle3 in unExpiredVehicles) {
                // The not-null assertion holds because getUnexpiredVehicles never keeps a null
                // entry.
                if (vehicle3!!.isGpsInstalled) {
                    vehicles2.add(vehicle3)
                }
            }
            return@async vehicles2
        }

    fun hasNoVehicles(): Boolean {
        // Null entries count, so a cache holding only nulls is not reported as empty.
        return (getDataList().isEmpty())
    }

    fun getExpiredAndExpiringCounts(): Pair<Int, Int> {
        // Both counts come from stored preferences, not the cache; if nothing was stored the
        // result is (0, 0).
        val expiredVehicles =
            SharedPrefs.getInstance("Db_table_pref").getInt("expired_vehicles", 0)
        val expiringVehicles =
            SharedPrefs.getInstance("Db_table_pref").getInt("expiring_vehicles", 0)
        return Pair(first = expiredVehicles, second = expiringVehicles)
    }

    /**
     * All the vehicles with gps card, which are expired and not usable by the user.
     */
    fun getExpiredVehiclesCount(): Deferred<Int> =
        CoroutineScope(Dispatchers.Default).async {
            var count = 0
            for (vehicle in getDataList()) {
                if (vehicle?.isGpsInstalled == true && vehicle.isExpired) {
                    count++
                }
            }
            return@async count
        }

    /**
     * Fleet size counts every unexpired vehicle, with or without GPS, while the expired count only
     * includes GPS vehicles: for A (GPS, live), B (no GPS, expired) and C (GPS, expired) both
     * values are 1, and B is in neither.
     */
    private fun setFleetProperties() {
        CoroutineScope(Dispatchers.Default).launch {
            val eventProperties = EventProperties()
                .putInt(
                    AnalyticsConstants.getFleetSizeProperty(),
                    getUnexpiredVehicles().await().size
                )
                .putInt(AnalyticsConstants.getExpiredVehiclesProperty(), getExpiredVehiclesCount().await())

            AnalyticsHub.registerSuperProperties(
                eventProperties,
                AnalyticsHub.AnalyticsService.FLURRY
            )
            AnalyticsHub.setUserProperties(
                eventProperties,
                AnalyticsHub.AnalyticsService.FLURRY
            )
        }
    }

    override fun postInit() {
        super.postInit()
        // The analytics run in a launched coroutine, so postInit returns before the properties are
        // registered.
        setFleetProperties()
    }

    private fun updateVehicleFields(mVehicle: Vehicle) {
        // Copies seven fields onto the cached vehicle and sets dataExpiryTime to 0L; other fields
        // such as location keep their cached values, and an unknown id changes nothing.
        getVehicleByUniqueId(mVehicle.uniqueId)?.apply {
            this.movementStatus = mVehicle.movementStatus
            this.movementSince = mVehicle.movementSince
            this.vehicleNumber = mVehicle.vehicleNumber
            this.isGpsInstalled = mVehicle.isGpsInstalled
            this.isExpired = mVehicle.isExpired
            this.state = mVehicle.state
            this.statusLastUpdated = mVehicle.statusLastUpdated
            this.dataExpiryTime = 0L
        }
    }

    override fun provideDependencies(): List<Initialisable> {
        val arrayList = ArrayList<Initialisable>()
        // DataFetcher is the only dependency, and onInit reads its vehicle list.
        arrayList.add(DataFetcher.getInstance())
        return arrayList
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("vehicle_manager_initialised", this)
    }

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(VehicleManagerNotifier("update_vehicle_ui"))
    }

    fun getVehicleById(id: Long?): Vehicle? {
        // A null id becomes the string "null" and is looked up under that key.
        return getDataObject(id.toString())
    }

    /**
     * Return vehicles from vehicleList which are not expired, have GPS installed and whose vehicle status matches @param
     *
     * @param vehicleFilter : status of vehicle
     */

    fun getFilteredVehicles(vehicleFilter: Int): Deferred<MutableList<Vehicle?>> =
        CoroutineScope(Dispatchers.Default).async {
            val list = mutableListOf<Vehicle?>()
            getDataList().forEach { vehicle ->
                if (vehicle?.movementStatus == vehicleFilter && !vehicle.isExpired && vehicle.isGpsInstalled) {
                    list.add(vehicle)
                }
            }
            return@async list
        }

    /**
     * Return vehicle from vehicleList which is not expired
     * @return All unexpired vehicles (includes all vehicles with gps and no gps)
     */
    fun getUnexpiredVehicles(): Deferred<MutableList<Vehicle?>> =
        CoroutineScope(Dispatchers.Default).async {
            val list = mutableListOf<Vehicle?>()
            getDataList().forEach { vehicle ->
                if (vehicle?.isExpired == false) {
                    list.add(vehicle)
                }
            }
            return@async list
        }

    /**
     * coroutineScope waits for its child, so the returned Deferred has already completed when this
     * function returns.
     */
    suspend fun isAllVehiclesExpired(): Deferred<Boolean> =
        coroutineScope { async(block = AllVehiclesExpiredCheck(this@VehicleFragmentDataManager)) }

    fun getVehicleByUniqueId(id: String): Vehicle? {
        return getDataObject(id)
    }

    fun getVehicleNumbers(): MutableList<String?> {
        val list = mutableListOf<String?>()
        getDataList().forEach {
            // Vehicles with no number are skipped; repeated numbers all stay in the list.
            if (null != it?.vehicleNumber) list.add(it.vehicleNumber)
        }
        return list
    }

    /**
     * Checks  whether vehicle is unusable. Returns true if
     *    1. Vehicle id or vehicle is null
     *    2. Vehicle is expired
     *    3. No GPS is installed in the vehicle.
     */
    fun isVehicleUnusable(vehicleId: Long?): Boolean {
        val vehicle: Vehicle? = getVehicleById(vehicleId)
        // A null id is looked up as "null" first, but the id check alone makes the result true.
        return vehicleId == null || vehicle == null || vehicle.isExpired || !vehicle.isGpsInstalled
    }

    override fun makeFetchFreshDataCall(idsInString: Collection<String?>?) {
        // A null collection does nothing; only the vehicles call goes into pendingCall, so the
        // sensor fetch cannot be cancelled through it.
        if (null != idsInString) {
            pendingCall = cardsHttpApiService.getVehiclesByIds(getIdInLong(idsInString))
            SensorDataManager.getInstance().fetchAllVehicleSensors(getIdInLong(idsInString))
        }
    }

    override fun getAndFetch(uniqueId: String): Vehicle? {
        // The request is skipped while DataFetcher is fetching, and the cached vehicle is returned
        // at once either way; a non-numeric id throws NumberFormatException.
        if (!DataFetcher.getInstance().isFetching) {
            cardsHttpApiService.getVehicle(uniqueId.toLong())
        }
        return getVehicleById(uniqueId.toLong())
    }

    fun hasAnyGpsInstalled(): Boolean {
        for (vehicle in getDataList()) {
            if (vehicle?.isGpsInstalled == true) {
                return true
            }
        }
        return false
    }

    @Synchronized
    override fun updateAllData(dataObjects: Collection<Vehicle?>) {
        val sortedIdList: HashSet<String?> = HashSet<String?>()
        dataObjects.forEach {
            if (it == null) return@forEach
            val uniqueId = it.uniqueId
            sortedIdList.add(uniqueId)
            if (getVehicleByUniqueId(it.uniqueId) == null) {
                getMyDataMap().put(it.uniqueId, it)
            } else {
                updateVehicleFields(it)
            }
        }
        getMyDataMap().keys.retainAll(sortedIdList)
    }

    fun postVehicleListUpdated() {
        // This manager receives its own DataManagerEvent too, but no branch matches this message.
        EventBus.getDefault().post(DataManagerEvent("VEHICLE_LIST_UPDATED"))
    }

    fun rebuildVehicleNumberMap() {
        // The map is rebuilt asynchronously, so this returns before the new entries are in place.
        CoroutineScope(Dispatchers.Default).launch {
            vehicleNumberMap?.clear()
            getDataList().forEach {
                vehicleNumberMap?.put(it?.vehicleNumber, it)
            }
        }
    }

    fun syncVehiclesIfDue() {
        // With no stored time the default 0 makes the first call sync; a last time 20 s ago skips,
        // 31 s ago syncs, and the time is stored when the request is made, not when it succeeds.
        val now = System.currentTimeMillis()
        val last = SharedPrefs.getInstance().getLong("LAST_VEH_SYNC_TIME", 0L)
        val threshold = TimeUnit.SECONDS.toMillis(30)
        if (now - last > threshold) {
            cardsHttpApiService.getVehicles()
            SharedPrefs.getInstance().putLong("LAST_VEH_SYNC_TIME", now)
        }
    }
}
