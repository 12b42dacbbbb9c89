/*
 * Declares what the presenter can ask the map screen to do: fill the vehicle list and markers,
 * show the origin and search text, and draw or fit a route.
 */
package com.ixlevio.assetlocator

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.assetlocator.model.VehicleLocation

interface AssetLocatorView {
    fun showVehicleMarkers(vehicleLocations: List<VehicleLocation>)
    fun showSearchText(charSequence: CharSequence)
    fun showNearbyVehicles(vehicleLocations: List<VehicleLocation>)
    fun showUserLocationMarker(source: LatLng)
    fun setupRecyclerView()
    fun drawRoute(latLngs: List<LatLng>)
    fun clearRoute()
}
