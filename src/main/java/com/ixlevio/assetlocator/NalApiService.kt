package com.ixlevio.assetlocator

import com.ixlevio.network.api.ApiService

class NalApiService(private val httpApiService: ApiService) {

    /***
     * fetch vehicles near the given lat,lng within the given distance
     */
    fun fetchNearbyVehicles(lat: Double?, lng: Double?, distance: Int) {
        // Null coordinates skip the request, so neither a success nor a failure event is posted.
        if(lat != null && lng != null) {
            httpApiService.getAssetLocatorVehicles(lat, lng, distance).enqueue(NalResponseCallback())
        }
    }
}
