/*
 * Builds view models by reflection through the requested class's single-GoogleMap constructor; a
 * class without one throws NoSuchMethodException.
 */
package com.ixlevio.vehicle1.location.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.GoogleMap

internal class MapViewModelFactory constructor(private val googleMap : GoogleMap): ViewModelProvider.Factory {
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(GoogleMap::class.java).newInstance(googleMap)
    }

}
