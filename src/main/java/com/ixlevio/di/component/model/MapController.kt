package com.ixlevio.di.component.model

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.di.component.GeofenceEvent
import com.ixlevio.user.geofence.model.Geofence
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The geofence list's map: draws the selected geofence (its circle and centre) and moves the camera to it.
class MapController(private val context: Context, private val map: GoogleMap) {

    @Inject
    lateinit var googleMapHelper: GoogleMapHelper

    init {
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        registerEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvent(event: GeofenceEvent) {
        if (event.message != GeofenceListController.GEOFENCE_SELECTED) return
        val geofence = event.`object` as? Geofence ?: return
        map.clear()
        val color = context.getColor(R.color.tealish)
        googleMapHelper.drawCircle(geofence.radius ?: 0, geofence.getLatLng(), color, color, map)
        googleMapHelper.addMarker(geofence.getLatLng(), map)
        googleMapHelper.moveCameraToLatLng(geofence.getLatLng(), map)
    }

    fun release() {
        unregisterEventBus(this)
    }
}
