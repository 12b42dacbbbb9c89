/*
 * Declares the operations the map screen's presenter offers: passing vehicle, location, address
 * and route updates to the view, fetching nearby vehicles and announcing a picked place.
 */
package com.ixlevio.assetlocator

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.assetlocator.model.VehicleLocation

interface AssetLocatorPresenter {
    fun setNearbyVehicles(vehicleLocations: List<VehicleLocation>)
    fun fetchNearbyVehicles(from: LatLng)
    fun showUserLocation(latLng: LatLng)
    fun showAddress(address: CharSequence)
    fun postPlaceSelected(address: LatLng)
    fun showVehicleMarkers(vehicleLocations: List<VehicleLocation>)
    fun drawRoute(latLngList: List<LatLng>)
}
