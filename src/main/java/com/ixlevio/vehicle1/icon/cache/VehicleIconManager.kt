/*
 * Keeps a singleton cache of vehicle icon bitmaps, built from icon details that a repository
 * returns once the manager is initialised. onInit starts the fetch, and the repository callback
 * passes the list to updateDataAsync. That method stores the list in the base data manager and
 * then requests one Glide load for each derived key. Each successful load writes into iconBitmaps
 * from the Glide callback, so bitmaps appear gradually. getIconBitmap rebuilds the same key and
 * returns a read-only copy, and destroyManager empties the cache and drops the singleton.
 */
package com.ixlevio.vehicle1.icon.cache

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.loadBitmap
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.initialiser.InMemoryDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.repository.VehicleRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VehicleIconManager : InMemoryDataManager<VehicleIconDetail>() {

    @Inject
    lateinit var vehicleIconDetailRepository: VehicleRepository

    /**
     * Custom icons use the key "<iconKind>_<vehicleIconId>". Standard icons use iconKind alone, or
     * iconKind followed by a status digit, so a running "car" icon becomes "car3". The map fills
     * from Glide callbacks and may be incomplete while loads are still running.
     */
    val iconBitmaps = hashMapOf<String, Bitmap>()

    init {
        registerEventBus(this)
        // Injection happens during construction, so the lateinit repository is already set when
        // onInit calls fetchIconsList.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    private suspend fun downloadAllIcons(allIcons: List<VehicleIconDetail>) {
        allIcons.forEach { allData ->
            allData ?: return@forEach
            // A custom icon gets one download. A standard icon gets six: its bare kind, then
            // statuses 3, 5, 1, 6 and 8.
            if (allData.isCustom) {
                val key = "${allData.iconKind}_${allData.vehicleIconId}"
                downloadAndSaveVehicleIcon(allData, key = key)
            } else {
                allData.iconKind?.let { downloadAndSaveVehicleIcon(allData, key = it) }
                downloadAndSaveVehicleIcon(allData, 3, "${allData.iconKind}3")
                downloadAndSaveVehicleIcon(allData, 5, "${allData.iconKind}5")
                downloadAndSaveVehicleIcon(allData, 1, "${allData.iconKind}1")
                downloadAndSaveVehicleIcon(allData, 6, "${allData.iconKind}6")
                downloadAndSaveVehicleIcon(allData, 8, "${allData.iconKind}8")
            }
        }
    }

    private suspend fun downloadAndSaveVehicleIcon(
        allData: VehicleIconDetail,
        movementStatus: Int? = -1,
        key: String
    ) {
        withContext(Dispatchers.Main) {
            var serviceUrl: String? = null
            if (!allData.isCustom) {
                // Scans the stored list for entries with the same serviceUrl, and the last match
                // sets the URL. For example, status 3 picks movementStatusIcon.running, while the
                // default -1 falls through to serviceUrl.
                getAllDataList().forEach { groupIcon ->
                    if (groupIcon?.serviceUrl == allData.serviceUrl) {
                        // pick the icon url for the requested movement status
                        serviceUrl = when (movementStatus) {
                            3 -> groupIcon?.movementStatusIcon?.running
                            1 -> groupIcon?.movementStatusIcon?.stopped
                            5 -> groupIcon?.movementStatusIcon?.awaitingData
                            6 -> groupIcon?.movementStatusIcon?.deviceOffline
                            8 -> groupIcon?.movementStatusIcon?.default
                            else -> groupIcon?.serviceUrl
                        }
                    }
                }
            } else {
                serviceUrl = allData.serviceUrl
            }
            // If no URL was resolved, nothing is loaded or cached for this key.
            val iconUrl = serviceUrl ?: return@withContext
            // Custom URLs are used as they are, while standard URLs are relative paths joined to a
            // fixed base.
            val url = if (allData.isCustom) iconUrl else "https://fleet-portal.example/$iconUrl"
            loadBitmap(url, object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Bitmap>,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false leaves failure handling to Glide, and no cache entry is
                    // written.
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    resource?.let {
                        // A later load with the same key overwrites this entry.
                        iconBitmaps[key] = Bitmap.createBitmap(it)
                    }


                    return false
                }

            })
        }
    }


    private fun fetchIconsList() {
        vehicleIconDetailRepository.fetchVehicleIcons {
            // The callback runs on the main dispatcher, and a null list is ignored.
            CoroutineScope(Dispatchers.Main).launch {
                it ?: return@launch
                updateDataAsync(it).await()

            }
        }
    }

    private suspend fun updateDataAsync(listOfIcons: List<VehicleIconDetail>): Deferred<Unit> {
        // coroutineScope returns only after its async child has finished, so the returned Deferred
        // is already complete.
        return coroutineScope {
            async {
                val allData = listOfIcons.toMutableList()
                // Must run before downloadAllIcons, because downloadAndSaveVehicleIcon looks up
                // status URLs through getAllDataList.
                updateAllData(allData)
                downloadAllIcons(allData)
            }
        }
    }

    override fun destroyManager() {
        unRegisterEventBus()
        iconBitmaps.clear()
        // The next getInstance builds a fresh manager, which registers and injects itself again.
        cachedInstance = null
    }


    /**
     * The key rules match those used when downloading. A status that was never downloaded, such as
     * null, gives a key with no entry, so the result is null.
     */
    fun getIconBitmap(vehicleIconDetail: VehicleIconDetail, status: Int?): Bitmap? {
        val finalKey = if (vehicleIconDetail.isCustom) {
            "${vehicleIconDetail.iconKind}_${vehicleIconDetail.vehicleIconId}"

        } else {
            "${vehicleIconDetail.iconKind}$status"
        }
        return iconBitmaps[finalKey]?.let {
            // Passing false makes an immutable copy, so callers cannot change the cached bitmap.
            it.copy(
                it.config,
                false
            )
        }
    }

    fun getAllDataList(): ArrayList<VehicleIconDetail> {
        // Returns a new list, so callers iterate a snapshot.
        return ArrayList(getAllData())
    }


    override fun getAndFetch(uniqueId: String): VehicleIconDetail? {
        return null
    }

    override fun onInit(): Boolean {
        fetchIconsList()
        // Returns true as soon as the fetch starts, before any icons have arrived.
        return true
    }

    override fun provideDependencies(): List<Initialisable> {
        return listOf()
    }

    override fun provideInitialisingEvent() =
        InitialisingEvent("vehicle_icon_manager_initialised", this)

    companion object {
        private var cachedInstance: VehicleIconManager? = null

        @JvmStatic
        fun getInstance() =
            cachedInstance ?: synchronized(VehicleIconManager::class.java) {
                cachedInstance ?: VehicleIconManager().also { cachedInstance = it }
            }
    }
}
