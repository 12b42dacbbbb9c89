/*
 * Process-wide cache of driver models, built on ExpiringDataManager and filled from
 * DriversRepository. onInit starts a full refresh only when driver permissions are readable. The
 * repository's results come back as DataManagerEvent messages. For each one the handler updates
 * the in-memory data, posts a DriverManagerNotifier for the UI and then writes the change through
 * DatabaseManager. destroyManager unregisters from EventBus and clears the singleton, so the next
 * getInstance builds a new manager and injects it again.
 */
package com.ixlevio.common.manager.data

import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.initialiser.DatabaseManager
import com.ixlevio.initialiser.ExpiringDataManager
import com.ixlevio.initialiser.Initialisable
import com.ixlevio.initialiser.InitialisingEvent
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.initlializer.notify.DriverManagerNotifier
import com.ixlevio.permissions.PermissionsManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class DriverDataManager private constructor() : ExpiringDataManager<DriverModel?>() {

    /**
     * Set by the injector call in init. Every fetch method uses it, so it must be injected before
     * onInit, getAndFetch or makeFetchFreshDataCall run.
     */
    @Inject
    lateinit var driversHttpApiService: DriversRepository

    companion object {

        @Volatile
        private var instance: DriverDataManager? = null

        private fun setInstance(obj: DriverDataManager) {
            instance = obj
        }

        /* used in kotlin */
        /**
         * @return the static class instance.
         */
        fun getInstance(): DriverDataManager {
            // Double-checked locking: the volatile field gives a fast path without a lock, and the
            // second check inside synchronized stops two threads from each building a manager.
            return (
                instance ?: synchronized(DriverDataManager::class.java) {
                    instance ?: DriverDataManager().also { setInstance(it) }
                }
                )
        }

        /**
         * Gives Java callers a static property that returns the same instance as getInstance.
         */
        @JvmStatic
        val manager: DriverDataManager
            /* used in java */
            /**
             * @return the static class instance.
             */
            get() = getInstance()
    }

    override fun onInit(): Boolean {
        val permissions = PermissionsManager.getDriverPermissions()
        // Null permissions or unreadable permissions skip the refresh, but init still reports
        // success.
        if (permissions?.isReadable == true) {
            driversHttpApiService.refreshDrivers()
        }
        return true
    }

    override fun provideInitialisingEvent(): InitialisingEvent {
        return InitialisingEvent("driver_manager_initialised", this)
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().originatorDrivers(this)
    }

    override fun destroyManager() {
        unRegisterEventBus()
        instance = null
    }

    override fun getAndFetch(uniqueId: String): DriverModel? {
        // getAndFetch returns whatever getDataObject holds once fetchDriver returns. A non-numeric
        // uniqueId makes toLong throw before any lookup.
        driversHttpApiService.fetchDriver(uniqueId.toLong())
        return getDriverById(uniqueId.toLong())
    }

    fun getDriverById(driverId: Long): DriverModel? {
        return getDataObject(driverId.toString())
    }

    override fun postRefreshedUpdate() {
        EventBus.getDefault().post(DriverManagerNotifier("update_driver_ui"))
    }

    fun getDataList(): List<DriverModel> {
        // Returns a new list with null entries removed, so callers never see the nulls the base
        // type allows.
        return ArrayList(getAllData().filterNotNull())
    }

    /**
     * Despite the name, ThreadMode.BACKGROUND means this handler never runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventMainThread(dataManagerEvent: DataManagerEvent) {
        when (dataManagerEvent.message) {
            "data_driver_manager_refreshed_success" -> {
                // The event object must be an ArrayList of DriverModel. Memory is updated before
                // listeners are told, so a listener that reads the manager already sees the new
                // data; the database write comes last.
                updateData(dataManagerEvent.`object` as ArrayList<DriverModel?>)
                EventBus.getDefault()
                    .post(
                        DriverManagerNotifier(
                            "notify_driver_manager_refreshed_success",
                        ),
                    )
                DatabaseManager.getInstance().saveDrivers(dataManagerEvent.`object` as List<DriverModel>?)
            }
            "data_single_driver_updated_success" -> {
                // The changed driver also rides along on the notifier, so the UI can update that
                // one entry.
                updateData(dataManagerEvent.`object` as DriverModel?)
                EventBus.getDefault().post(
                    DriverManagerNotifier(
                        "notify_single_driver_updated_success",
                        dataManagerEvent.`object`,
                    ),
                )
                DatabaseManager.getInstance().updateDriver(dataManagerEvent.`object` as DriverModel?)
            }
            "data_driver_manager_refreshed_failure" -> EventBus.getDefault()
                .post(
                    DriverManagerNotifier(
                        "notify_driver_manager_refreshed_failure",
                    ),
                )

            "data_driver_batch_updated_success" -> {
                updateData(dataManagerEvent.`object` as ArrayList<DriverModel?>)
                EventBus.getDefault().post(
                    DriverManagerNotifier(
                        "notify_driver_batch_updated_success",
                    ),
                )
                DatabaseManager.getInstance().updateDrivers(dataManagerEvent.`object` as List<DriverModel>?)
                // Of all the branches, only the batch update calls onDataFetched, and it does so
                // after both the memory update and the database update.
                onDataFetched()
            }
        }
    }

    override fun makeFetchFreshDataCall(keys: Collection<String?>?) {
        // The string keys are converted by getIdInLong; a null key collection sends null to
        // batchUpdateDrivers.
        driversHttpApiService.batchUpdateDrivers(keys?.let { getIdInLong(it) })
    }

    override fun provideDependencies(): List<Initialisable> {
        val list = mutableListOf<Initialisable>()
        // PermissionsManager is the one declared dependency; onInit reads its driver permissions.
        list.add(PermissionsManager.getInstance())
        return list
    }
}
