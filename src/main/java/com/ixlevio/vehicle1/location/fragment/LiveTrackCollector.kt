/*
 * Takes each decoded live-track update and spreads it into LocationFragmentViewModel. The whole
 * model is stored first, then position, heading and speed are each posted to their own LiveData,
 * but only when that field is non-null. Values are posted rather than set, so this collector may
 * run off the main thread.
 */
package com.ixlevio.vehicle1.location.fragment

import com.google.android.gms.maps.model.LatLng
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.LiveTrackSocketModel
import kotlinx.coroutines.flow.FlowCollector

class LiveTrackCollector(private val viewModel: LocationFragmentViewModel) :
    FlowCollector<LiveTrackSocketModel> {
    override suspend fun emit(value: LiveTrackSocketModel) {
        viewModel.liveTrackSocketModel = value


        val lat = value.latitude
        val long = value.longitude
        if (lat != null && long != null) {
            viewModel.currentLatLng.postValue(LatLng(lat.toDouble(), long.toDouble()))
        }

        val orientation = value.orientation
        if (orientation != null) {
            viewModel.orientationLiveData.postValue(orientation.toFloat())
        }

        val speed = value.speed
        if (speed != null) {
            // Speed is paired with whatever speedUnit the view model holds when the update
            // arrives.
            viewModel.speedLiveData.postValue(UnitModel(speed.toDouble(), viewModel.speedUnit))
        }
    }
}
