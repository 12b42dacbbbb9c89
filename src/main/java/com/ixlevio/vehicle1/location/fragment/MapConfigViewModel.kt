/*
 * Holds the display switches for one GoogleMap and keeps the map, its observable flags and the
 * process-wide flags in step. The last chosen map type and traffic setting live in companion
 * variables, so they outlive each instance and are reapplied to the map when a lazy LiveData is
 * first read. funChangeMapView and toggleTraffic then update the map, the LiveData and those
 * shared flags together.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.maps.GoogleMap

class MapConfigViewModel(val googleMap: GoogleMap) : ViewModel() {

    /**
     * On first read, the stored choice is pushed to the map before the LiveData is created with
     * it.
     */
    val terrainEnabled: MutableLiveData<Boolean> by lazy {
        if (isTerrainEnabled()) googleMap.mapType = GoogleMap.MAP_TYPE_NORMAL
        return@lazy MutableLiveData<Boolean>(isTerrainEnabled())
    }

    val satelliteEnabled: MutableLiveData<Boolean> by lazy {
        if (isSatelliteEnabled()) googleMap.mapType = GoogleMap.MAP_TYPE_HYBRID
        return@lazy MutableLiveData<Boolean>(isSatelliteEnabled())
    }

    val trafficEnabled: MutableLiveData<Boolean> by lazy {
        googleMap.isTrafficEnabled = isTrafficEnabled()
        return@lazy MutableLiveData<Boolean>(isTrafficEnabled())
    }

    val petrolPumpsEnabled: MutableLiveData<Boolean> by lazy(PetrolPumpsLiveDataInit)


    private fun toggleFeature(feature: MutableLiveData<Boolean>) {
        feature.value = feature.value?.not()!!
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
        googleMap.mapType = mapType
        // Both flags are cleared first, so a type other than normal or hybrid leaves neither set
        // and posts nothing.
        TERRAIN_ENABLED = false
        SATELLITE_ENABLED = false
        when (mapType) {
            GoogleMap.MAP_TYPE_NORMAL -> {
                terrainEnabled.postValue(true)
                satelliteEnabled.postValue(false)
                TERRAIN_ENABLED = true
            }

            GoogleMap.MAP_TYPE_HYBRID -> {
                satelliteEnabled.postValue(true)
                terrainEnabled.postValue(false)
                SATELLITE_ENABLED = true
            }

            else -> {
            }
        }
    }

    fun toggleTraffic() {
        toggleFeature(trafficEnabled)
        // toggleFeature assigns value synchronously, so value already holds the flipped state
        // here.
        googleMap.isTrafficEnabled = trafficEnabled.value!!
        TRAFFIC_ENABLED = trafficEnabled.value!!
    }

    fun togglePetrolPump() {
    }
}
