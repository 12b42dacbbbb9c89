package com.ixlevio.di.component.model

import android.view.View
import android.widget.LinearLayout
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.di.component.GeofenceEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The geofence list's bottom sheet: shown while there are geofences, hidden when there are none.
class BottomSheetController(private val bottomSheet: LinearLayout) {

    init {
        registerEventBus(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvent(event: GeofenceEvent) {
        when (event.message) {
            GeofenceEvent.SHOW_LABEL_NO_GEOFENCE, GeofenceEvent.NO_SEARCH_RESULT_FOUND -> bottomSheet.visibility = View.GONE
            GeofenceEvent.HIDE_LABEL_NO_GEOFENCE, GeofenceListController.GEOFENCE_SELECTED -> bottomSheet.visibility = View.VISIBLE
        }
    }

    fun unregister() {
        unregisterEventBus(this)
    }
}
