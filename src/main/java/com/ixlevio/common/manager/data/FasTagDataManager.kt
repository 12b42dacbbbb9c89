/*
 * Keeps an in-memory cache of FasTag records and keeps it in step with the local database,
 * FastagHttpApiService requests and EventBus traffic. onInit loads the list from DataFetcher on an
 * IO coroutine, saves it, fills the cache and only then marks the manager initialised. Incoming
 * DataManagerEvent messages update the cache and database and are re-posted as
 * FastagManagerNotifier messages. Bulk responses map temporary "fastag_" ids to server ids. The
 * suspend count and check helpers run on Dispatchers.IO over a snapshot of the cache, grouping
 * items by status code.
 */
package com.ixlevio.common.manager.data

import javax.inject.Inject

import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.initialiser.DataFetcher
import com.ixlevio.initialiser.DatabaseManager
import com.ixlevio.initialiser.ExpiringDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag.model.FasTag
import com.ixlevio.fastag.model.FastagBulkResponse
import com.ixlevio.fuel.FastagResponse
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Process-wide singleton reached only through getInstance, because the constructor is private.
 */
class FasTagDataManager private constructor() : ExpiringDataManager<FasTag?>() {

    init {
        // Injection fills fastagHttpApiService; any use of that lateinit field before this line
        // throws UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().getAppInjector().originatorFasTagData(this)
        // Registration lets onEventMainThread receive DataManagerEvent posts; destroyManager
        // undoes it.
        registerEventBus(this)
    }

    companion object {
        @Volatile
        private var instance: FasTagDataManager? = null
        @JvmStatic
        fun getInstance(): FasTagDataManager {
            // Double-checked locking: the @Volatile read skips the lock once an instance exists,
            // and the second check inside the lock stops two threads from each building one.
            return instance ?: synchronized(FasTagDataManager::class.java) {
                instance ?: FasTagDataManager().also {
                    instance = it
                }
            }
        }
        private const val DEFAULT_FASTAG_SERIAL_NUMBER = "XXXXXX-XXX-XXXXXXX"
    }

    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService

    var job: Job? = null
    private suspend fun addFakeFastags(fastagList: MutableList<FasTag>) {
        // The list is passed as mutable, and onInit saves and caches that same list after this
        // returns.
        withContext(Dispatchers.IO, AddFakeFastags(fastagList))
    }

    override fun onInit(): Boolean {
        // Cancelling first keeps a repeated onInit from running two loaders that both save and
        // cache.
        job?.cancel()
        job = CoroutineScope(Dispatchers.IO).launch {
            val fastagList = DataFetcher.getInstance().fasTags
            val permissions = PermissionsManager.getFastTagsPermissions()?.isReadable
            // permissions is nullable, so a missing permissions object counts the same as not
            // readable.
            if (permissions == true)
                addFakeFastags(fastagList)
            // Saving, caching and then setInitialised run in this order, so the cache is filled
            // before the manager reports itself initialised.
            DatabaseManager.getInstance().saveFasTags(fastagList)
            updateAllData(fastagList)
            setInitialised(true)
        }
        // Returns false straight away, before the launched coroutine has finished.
        return false
    }

    override fun destroyManager() {
        super.destroyManager()
        unRegisterEventBus()
        // Clearing the singleton makes the next getInstance build a new manager that injects and
        // registers again.
        instance = null
    }

    override fun provideDependencies(): List<Initialisable> {
        val dependencies: MutableList<Initialisable> = ArrayList<Initialisable>()
        dependencies.add(DataFetcher.getInstance())
        dependencies.add(PermissionsManager.getInstance())
        return dependencies
    }

    override fun getAndFetch(uniqueId: String): FasTag? {
        // The request is fired but not awaited, so the result is whatever the cache holds at call
        // time.
        fastagHttpApiService.getFastagInfoDetail(uniqueId)
        return getItemFromId(uniqueId)
    }

    // Ids starting with "fastag_" are placeholders that get replaced after a bulk request
    override fun postForDataCheck(itemId: String?) {
        // A null id is dropped here and never reaches super.
        if (itemId != null && !itemId.startsWith("fastag_")) super.postForDataCheck(itemId)
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("fastag_manager_initialised", this)
    }

    override fun makeFetchFreshDataCall(uniqueIdSet: Collection<String?>?) {
        // Null entries from getIdsInString are removed before the request is sent.
        fastagHttpApiService.getFastagAllItemList(getIdsInString(uniqueIdSet).filterNotNull())
    }

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(FastagManagerNotifier("update_fastag_ui"))
    }

    fun getItemFromId(id: String): FasTag? {
        return getDataObject(id)
    }

    fun getItemFromId(id: Long): FasTag? {
        return getDataObject(id.toString())
    }

    fun getDataList(): List<FasTag?> {
        // Copies the data so callers iterate a snapshot instead of the live cache.
        return ArrayList(getAllData())
    }

    /**
     * Despite the method name, BACKGROUND mode runs this off the main thread: on the posting
     * thread if that is not main, otherwise on an EventBus background thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        val message = dataManagerEvent.message
        when (message) {
            "data_fastag_batch_updated_success" -> {
                // The cache is updated before the UI notifier is posted, and the database write
                // and onDataFetched follow.
                updateData(dataManagerEvent.`object` as ArrayList<FasTag?>)
                EventBus.getDefault().post(FastagManagerNotifier("notify_fastag_batch_updated_success"))
                DatabaseManager.getInstance().updateFasTags(dataManagerEvent.`object` as? List<FasTag?>)
                onDataFetched()
            }
            "data_single_fastag_updated_success" -> {
                updateData(dataManagerEvent.`object` as? FasTag)
                EventBus.getDefault().post(FastagManagerNotifier("notify_single_fastag_updated_success", dataManagerEvent.`object`))
                DatabaseManager.getInstance().updateFasTag(dataManagerEvent.`object` as? FasTag)
            }
            "data_single_fastag_confirm_success" -> {
                val fastagResponse = dataManagerEvent.`object` as? FastagResponse
                // A missing response or fastag passes null on to updateData and updateFasTag.
                updateData(fastagResponse?.fastag)
                EventBus.getDefault().post(FastagManagerNotifier("notify_single_fastag_updated_success", dataManagerEvent.`object`))
                DatabaseManager.getInstance().updateFasTag(fastagResponse?.fastag)
            }
            "fastag_bulk_request_success" -> {
                // An event with no object returns here without posting any notifier.
                dataManagerEvent.`object` ?: return
                val fastagResponse = (dataManagerEvent.`object` as? FastagBulkResponse)?.message?.success
                if (!fastagResponse.isNullOrEmpty()) {
                    // Each key is a placeholder suffix and each value is a server id, e.g. entry
                    // "3"->"98765" looks up "fastag_3" and sets its id to "98765".
                    fastagResponse.forEach { entry: Map.Entry<String, String> ->
                        val key = entry.key
                        val value = entry.value
                        val fastag = getInstance().getItemFromId("fastag_$key")
                        fastag?.setId(value)
                    }
                    EventBus.getDefault().post(FastagManagerNotifier("bulk_request_successful", dataManagerEvent.`object`))
                }
                // With exactly one entry, the matching item is also posted as fastag_id_changed,
                // but only if the placeholder lookup still finds it.
                if (fastagResponse?.size == 1) {
                    val fastag = getInstance().getItemFromId("fastag_" + fastagResponse.entries.iterator().next().key)
                    if (fastag != null) {
                        EventBus.getDefault().post(FastagManagerNotifier("fastag_id_changed", fastag))
                    }
                }
            }
            "fastag_bulk_request_failure" -> {
                EventBus.getDefault().post(FastagManagerNotifier("bulk_request_unsuccessful", dataManagerEvent.`object`))
            }
        }
    }


    private suspend fun getFastagCountAccToState(state: Int): Int {
        return withContext(Dispatchers.IO) {
            // Items that are null, or have a null status, never equal state and are not counted.
            getDataList().count { it?.status == state }
        }
    }

    suspend fun allRequestedFastag(): Int {
        return withContext(Dispatchers.IO) {
            // Null items pass all three != checks, so they are counted. E.g. statuses 0, 7, 12
            // plus a null item give 2.
            getDataList().count { it?.status != 1 && it?.status != 0 && it?.status != 12 }
        }
    }

    suspend fun activeFastagCount(): Int {
        return getFastagCountAccToState(11)
    }

    suspend fun dispatchedFastagCount(): Int {
        return getFastagCountAccToState(7)
    }

    suspend fun openFastagCount(): Int {
        return withContext(Dispatchers.IO) {
            getDataList().count { it?.status == 1 || it?.status == 0 }
        }
    }

    suspend fun appliedFastagCount(): Int {
        return withContext(Dispatchers.IO) {
            getDataList().count { it?.status == 6 || it?.status == 3 }
        }
    }

    suspend fun rejectedFastagCount(): Int {
        return getFastagCountAccToState(12)
    }

    suspend fun isAnyFastagInitialised(): Boolean {
        return withContext(Dispatchers.IO){
            // Only a non-null status of at least 1 counts; a list with only status 0 or null
            // statuses gives false.
            getDataList().any { it?.status?.toInt()?.let { status -> status >= 1 } == true }
        }
    }

    suspend fun isAnyFastagDispatchedOrLater(): Boolean {
        return withContext(Dispatchers.IO){
            getDataList().any { it?.status == 7 || it?.status == 11 }
        }
    }

    suspend fun allVehiclesWithNoPendingFastagRequest(): List<String> {
        return withContext(Dispatchers.IO) {
            // Keeps status-0 fastags whose assigned vehicle exists and has a number. Others are
            // dropped by mapNotNull, and a vehicle shared by several fastags appears once for
            // each.
            val allVehicles = getDataList().mapNotNull { fastag ->
                if (fastag?.status == 0 && fastag.assignedTo != null &&
                    VehicleFragmentDataManager.getInstance().getVehicleById(fastag.assignedTo)?.vehicleNumber != null) {
                    VehicleFragmentDataManager.getInstance()
                        .getVehicleById(fastag.assignedTo)?.vehicleNumber
                } else null
            }
            allVehicles
        }
    }



}
