/*
 * Passes map and list updates straight to the view and starts vehicle lookups. Lookups go to the
 * injected API service, with results arriving later as bus events, and a picked place is posted on
 * the bus rather than handled here.
 */
package com.ixlevio.assetlocator

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.assetlocator.model.VehicleLocation
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.GoogleMapHelper
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

class AssetLocatorPresenterImpl(private val assetLocatorView: AssetLocatorView) : AssetLocatorPresenter {
    @Inject
    lateinit var nalHttpApiService: NalApiService

    @Inject
    lateinit var mapUtils: GoogleMapHelper

    /**
     * The view's list is set up before injection runs, so the view's layout must already be bound
     * when it builds the presenter.
     */
    init {
        assetLocatorView.setupRecyclerView()
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    override fun setNearbyVehicles(vehicleLocations: List<VehicleLocation>) {
        assetLocatorView.showNearbyVehicles(vehicleLocations)
    }

    override fun fetchNearbyVehicles(from: LatLng) {
        // Searches within a distance of 5 around the point; results come back later on the bus,
        // not from this call.
        nalHttpApiService.fetchNearbyVehicles(from.latitude, from.longitude, 5)
    }

    override fun showUserLocation(latLng: LatLng) {
        assetLocatorView.showUserLocationMarker(latLng)
    }

    override fun showAddress(address: CharSequence) {
        assetLocatorView.showSearchText(address)
    }

    override fun postPlaceSelected(address: LatLng) {
        EventBus.getDefault().post(NalEvent("on_place_selected", address))
    }

    override fun showVehicleMarkers(vehicleLocations: List<VehicleLocation>) {
        assetLocatorView.showVehicleMarkers(vehicleLocations)
    }

    override fun drawRoute(latLngList: List<LatLng>) {
        assetLocatorView.drawRoute(latLngList)
        // Must follow drawRoute, because the view zooms the camera onto the polyline that
        // drawRoute just stored.
        assetLocatorView.clearRoute()
    }
}
