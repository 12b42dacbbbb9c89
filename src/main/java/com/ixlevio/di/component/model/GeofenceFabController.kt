package com.ixlevio.di.component.model

import android.view.View
import com.ixlevio.R
import com.ixlevio.binding.FragmentGeofenceListBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.di.component.GeofenceEvent
import com.ixlevio.di.component.GeofenceListManager
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The geofence list's add button and edit card, and its progress, no-geofence and offline indicators.
class GeofenceFabController(private val binding: FragmentGeofenceListBinding, private val manager: GeofenceListManager) {

    @Inject
    lateinit var activityNavigator: IntentNavigator

    init {
        AppComponentHolder.getInstance().getAppComponent().inject2(this)
        registerEventBus(this)
        binding.addGeofenceFab.setOnClickListener {
            activityNavigator.postAddGeofenceEvent(null, R.string.title_add_geofence)
        }
        binding.editGeofenceCard.setOnClickListener {
            manager.selectedGeofence?.let { activityNavigator.postAddGeofenceEvent(it, R.string.title_edit_geofence) }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvent(event: GeofenceEvent) {
        when (event.message) {
            GeofenceEvent.INTERNET_UNAVAILABLE -> binding.internetBar.visibility = View.VISIBLE
            GeofenceEvent.INTERNET_AVAILABLE -> binding.internetBar.visibility = View.GONE
            GeofenceEvent.SHOW_CENTER_PROGRESS -> binding.progressBarCenter.visibility = View.VISIBLE
            GeofenceEvent.SHOW_BOTTOM_PROGRESS -> binding.progressBarBottom.visibility = View.VISIBLE
            GeofenceEvent.HIDE_PROGRESS -> {
                binding.progressBarCenter.visibility = View.GONE
                binding.progressBarBottom.visibility = View.GONE
            }
            GeofenceEvent.SHOW_LABEL_NO_GEOFENCE -> binding.swipeContainer.noGeofenceLabel.visibility = View.VISIBLE
            GeofenceEvent.HIDE_LABEL_NO_GEOFENCE -> binding.swipeContainer.noGeofenceLabel.visibility = View.GONE
        }
    }

    fun unregister() {
        unregisterEventBus(this)
    }
}
