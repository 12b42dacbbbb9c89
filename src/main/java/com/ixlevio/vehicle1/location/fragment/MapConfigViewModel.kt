package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap

class MapConfigViewModel(val googleMap: GoogleMap) : ViewModel() {

    val terrainEnabled: MutableLiveData<Boolean> by lazy {
        if (isTerrainEnabled()) googleMap.n(GoogleMap.MAP_TYPE_NORMAL)
        return@lazy MutableLiveData<Boolean>(isTerrainEnabled())
    }

    val satelliteEnabled: MutableLiveData<Boolean> by lazy {
        if (isSatelliteEnabled()) googleMap.n(GoogleMap.MAP_TYPE_HYBRID)
        return@lazy MutableLiveData<Boolean>(isSatelliteEnabled())
    }

    val trafficEnabled: MutableLiveData<Boolean> by lazy {
        googleMap.v(isTrafficEnabled())
        return@lazy MutableLiveData<Boolean>(isTrafficEnabled())
    }

    val petrolPumpsEnabled: MutableLiveData<Boolean> by lazy(PetrolPumpsLiveDataInit)


    private fun toggleFeature(feature: MutableLiveData<Boolean>) {
        feature.p(feature.e()?.not()!!)
    }

    companion object {
        private var TERRAIN_ENABLED = true
        private var SATELLITE_ENABLED = false
        private var TRAFFIC_ENABLED = false


        fun isTerrainEnabled(): Boolean {
            return TERRAIN_ENABLED
        }

        fun isSatelliteEnabled(): Boolean {
            return SATELLITE_ENABLED
        }

        fun isTrafficEnabled(): Boolean {
            return TRAFFIC_ENABLED
        }

    }

    fun funChangeMapView(mapType: Int) {
        googleMap.n(mapType)
        TERRAIN_ENABLED = false
        SATELLITE_ENABLED = false
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                terrainEnabled.m(true)
                satelliteEnabled.m(false)
                TERRAIN_ENABLED = true
            }

            GoogleMap.MAP_TYPE_HYBRID -> {
                satelliteEnabled.m(true)
                terrainEnabled.m(false)
                SATELLITE_ENABLED = true
            }

            else -> {
            }
        }
    }

    fun toggleTraffic() {
        toggleFeature(trafficEnabled)
        googleMap.v(trafficEnabled.e()!!)
        TRAFFIC_ENABLED = trafficEnabled.e()!!
    }

    fun togglePetrolPump() {
    }
}
