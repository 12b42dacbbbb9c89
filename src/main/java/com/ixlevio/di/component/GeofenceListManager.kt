/*
 * Keeps a paged, searchable list of geofences in memory and drives its screen through
 * GeofenceEvent posts on the EventBus. Construction injects dependencies, subscribes to the bus
 * and registers a connectivity receiver; dispose() must be called to undo both registrations.
 * fetchGeofences asks GeofenceHttpClient for the next page, whose result returns as an event to
 * onGeofenceEvents, which appends it and posts progress, refresh and label events.
 */
package com.ixlevio.di.component

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.receiver.ConnectivityCallback
import com.ixlevio.receiver.ConnectivityReceiver
import com.ixlevio.user.geofence.model.Geofence
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GeofenceListManager constructor() : ConnectivityCallback {

    @Inject
    lateinit var geofenceHttpApiService: GeofenceHttpClient

    @Inject
    lateinit var context: Context

    private lateinit var networkChangeReceiver: ConnectivityReceiver

    var selectedGeofence: Geofence? = null

    // -------- search ----------- //
    var queryString: String = ""
    private val pageSize: Int = 25
    /**
     * Grows only by appending fetched pages and empties only through clearGeofences; its size is
     * the offset for the next fetch.
     */
    val geofences = ArrayList<Geofence>()

    init {
        // Injection must run first, because registerNetworkReceiver reads the injected context.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        registerEventBus(this)
        registerNetworkReceiver()
    }

    private fun getSearchLimit(): Int {
        // Example: with 25 geofences loaded, the next request uses offset 25 and limit 50.
        return getGeofenceCount() + pageSize
    }

    private fun getGeofenceCount(): Int {
        return geofences.size
    }

    private fun registerNetworkReceiver() {
        networkChangeReceiver = ConnectivityReceiver(this)
        context.registerReceiver(
            networkChangeReceiver,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        )
    }

    override fun onConnected() {
        EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.INTERNET_AVAILABLE))
        // Regaining connectivity starts a fetch from the current list size without any user
        // action.
        fetchGeofences()
    }

    override fun onDisconnected() {
        EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.INTERNET_UNAVAILABLE))
    }

    fun clearGeofences() {
        geofences.clear()
        EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.REFRESH_VISIBLE_LIST))
    }

    fun fetchGeofences() {
        // An empty list gets a centered spinner, a non-empty one a bottom spinner for loading
        // more.
        if (geofences.size == 0) {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.SHOW_CENTER_PROGRESS))
        } else {
            EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.SHOW_BOTTOM_PROGRESS))
        }
        geofenceHttpApiService.searchGeofences(queryString, getGeofenceCount(), getSearchLimit())
    }

    fun dispose() {
        context.unregisterReceiver(networkChangeReceiver)
        unregisterEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvents(event: GeofenceEvent) {
        // Other messages, including those this class posts itself, match no branch and are
        // ignored.
        when (event.message) {
            GeofenceEvent.ON_GEOFENCE_LIST_FETCH_SUCCESS -> {
                val fetchedGeofences = event.`object` as List<Geofence>
                geofences.addAll(fetchedGeofences)
                EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.HIDE_PROGRESS))
                EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.REFRESH_VISIBLE_LIST))
                // Fires while the total stays within one page: 10 fetched into an empty list
                // qualifies, but 5 fetched on top of 25 gives 30 and skips both branches.
                if (fetchedGeofences.isNotEmpty() && geofences.size <= pageSize) {
                    EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.HIDE_LABEL_NO_GEOFENCE))
                    EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.SHOW_DEFAULT_SELECTED))
                } else if (getGeofenceCount() == 0) {
                    EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.NO_SEARCH_RESULT_FOUND))
                    ToastUtils.showToast(context.getString(R.string.no_result_found))
                    if(fetchedGeofences.isEmpty()) {
                        EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.SHOW_LABEL_NO_GEOFENCE))
                    }
                }
            }
            GeofenceEvent.ON_GEOFENCE_LIST_FETCH_FAILURE -> {
                EventBus.getDefault().post(GeofenceEvent(GeofenceEvent.HIDE_PROGRESS))
                ToastUtils.showToast(event.`object` as String)
            }
        }
    }
}
