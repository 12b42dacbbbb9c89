/*
 * Keeps the state behind a map of all vehicles. vehicleLiveData supplies the list, and
 * setVehicleLocationOnMap indexes each item by id, stamps its time note, copies its position into
 * the cached vehicle and fits the camera around all positions. googleMap, clusterManager and
 * clusterRenderer must be assigned before the listeners are bound, since the binders and camera
 * calls do nothing while these are null. Cluster taps zoom in, while item taps and searches via
 * selectedVehicle both end in showVehicleInfoWindow.
 */
package com.ixlevio.allvehiclemap

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.allvehiclemap.marker.VehicleClusterItem
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.map.infowindow.MarkerInfoWindowController
import com.ixlevio.models.VehicleMapInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date

class AllVehicleMapViewModel : ViewModel() {

    @Inject lateinit var httpService: VehicleRepository
    @Inject lateinit var mapUtils: GoogleMapHelper

    val progressVisible = MutableLiveData<Boolean>()
    val searchProgress = MutableLiveData<Boolean>()

    var googleMap: GoogleMap? = null
    var clusterRenderer: VehicleClusterRenderer? = null
    var clusterManager: ClusterManager<VehicleClusterItem>? = null

    var selectedVehicle: Vehicle? = null
    private val lazyInfoWindowManager by lazy { MarkerInfoWindowController() }

    /**
     * Written on every list update and never cleared, so an id absent from a later list still maps
     * to its older item; onVehicleSearched reads it to find a searched vehicle.
     */
    private val vehicleItemsById = HashMap<Long, VehicleClusterItem>()

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * Clears markers before dropping the map, then sets progress back to visible so the next setup
     * starts from loading.
     */
    fun release() {
        googleMap?.clear()
        googleMap = null
        clusterRenderer = null
        clusterManager = null
        showLoading()
    }

    fun bindClusterClickListener() {
        clusterManager?.setOnClusterClickListener { onClusterClick(it) }
    }

    fun bindItemClickListener() {
        clusterManager?.setOnClusterItemClickListener { onVehicleItemClick(it) }
    }

    fun setInfoWindowClickListener(listener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterItem>) {
        lazyInfoWindowManager.setClusterItemListeners(clusterManager, listener)
    }

    /**
     * Call this from the main thread, because LiveData only allows setting value there; only the
     * loop moves to Dispatchers.Default.
     */
    suspend fun setVehicleLocationOnMap(vehicleList: List<VehicleClusterItem>) {
        searchProgress.value = false
        val boundBuilder = LatLngBounds.Builder()
        withContext(Dispatchers.Default) {
            vehicleList.forEach {
                vehicleItemsById[it.vehicleId] = it
                it.latLng?.let { latLng ->
                    boundBuilder.include(latLng)
                }
                // receivedTs is taken as epoch milliseconds, as Date expects, and the formatted
                // text becomes the info window detail.
                it.note = DateFormats.numericDateTimeFormat().format(Date(it.receivedTs.toLong()))
                // Keep the cached vehicle's location in step with the map item
                val vehicle = VehicleFragmentDataManager.getInstance().getVehicleById(it.vehicleId)
                // An uncached id gives null and is skipped; a cached vehicle with no location gets
                // an empty one so the copy below has a target.
                vehicle?.run {
                    location = location ?: Location()
                }

                vehicle?.location?.run {
                    latitude = it.latitude
                    longitude = it.longitude
                    receivedTs = it.receivedTs
                    orientation = it.orientation
                }
            }
        }
        // LatLngBounds.Builder.build throws when no point was included, so the camera moves only
        // if some item had a position.
        if (vehicleList.any { it.latLng != null }) mapUtils.moveCameraToBounds(googleMap, boundBuilder.build())
    }

    /**
     * Each read calls fetchVehicles again instead of keeping one LiveData here.
     */
    val vehicleLiveData: LiveData<Result<List<VehicleClusterItem>>>
        get() = httpService.fetchVehicles()

    fun moveToSelectedVehicle() {
        val vehicle = selectedVehicle ?: return
        val location = vehicle.location ?: return
        // Re-clustering and opening the window happen only when the animation finishes; a
        // cancelled animation does neither.
        mapUtils.animateCamera(googleMap, location.latLng, object : GoogleMap.CancelableCallback {
            override fun onFinish() {
                clusterManager?.cluster()
                onVehicleSearched()
            }

            override fun onCancel() {

            }
        })
    }

    fun showLoading() {
        progressVisible.value = true
    }

    fun onVehicleSearched() {
        viewModelScope.launch {
            // The lookup waits 500 ms. uniqueId must parse to a Long equal to the item's
            // vehicleId, or nothing is shown.
            delay(500)
            selectedVehicle?.let { vehicle ->
                vehicleItemsById[vehicle.uniqueId.toLong()]?.let { vehicleClusterItem ->
                    showVehicleInfoWindow(vehicleClusterItem)
                }
            }
        }
    }

    private fun onClusterClick(cluster: Cluster<VehicleClusterItem>?): Boolean {
        AnalyticsLogger.logEvent("Veh_Vehicle_Map_cluster_click")
        val boundsBuilder = LatLngBounds.builder()
        cluster?.let { c ->
            c.items.forEach {
                boundsBuilder.include(it.position)
            }
        }

        // The 100-pixel padding keeps edge markers off the border, and returning true marks the
        // click handled.
        val bounds = boundsBuilder.build()
        googleMap?.animateCamera(
            CameraUpdateFactory.newLatLngBounds(
                bounds,
                100
            )
        )
        return true
    }

    private fun onVehicleItemClick(vehicleItem: VehicleClusterItem): Boolean {
        // Clearing the selection stops a pending onVehicleSearched from opening the searched
        // vehicle's window over this one; returning false lets the map's default marker click
        // handling run too.
        selectedVehicle = null
        showVehicleInfoWindow(vehicleItem)
        AnalyticsLogger.logEvent("Veh_Vehicle_Map_Vehicle_item_click")
        return false
    }

    /**
     * The address is looked up anew on every call; with no renderer or no rendered marker yet, the
     * info is still bound but no window opens.
     */
    private fun showVehicleInfoWindow(vehicleItem: VehicleClusterItem) {
        val marker: Marker? = clusterRenderer?.getMarker(vehicleItem)
        val mapInfo = VehicleMapInfo().apply {
            label = vehicleItem.title
            address = mapUtils.getAddressFromLatLng(
                vehicleItem.latLng,
                false
            )
            detail = vehicleItem.note
        }
        lazyInfoWindowManager.bindMarkerTag(mapInfo)
        marker?.showInfoWindow()
    }
}
