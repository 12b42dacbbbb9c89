package com.ixlevio.di.component.model

import android.location.Location
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.ixlevio.R
import com.ixlevio.binding.CreateGeofenceBinding
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.GoogleMapHelper
import com.ixlevio.core.ui.ThemeColors
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.di.component.GeofenceEvent
import com.ixlevio.di.component.GeofenceHttpClient
import com.ixlevio.user.data.UserEvent
import com.ixlevio.user.geofence.model.Geofence
import com.ixlevio.user.geofence.model.GeofenceBuilder
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

// The add/edit geofence map: a circle that follows the map centre, its radius from the seek bar, saved to the server.
class GeofenceMapController(
    private val binding: CreateGeofenceBinding,
    private val geofence: Geofence?,
    private val map: GoogleMap
) {
    @Inject
    lateinit var geofenceHttpApiService: GeofenceHttpClient

    @Inject
    lateinit var mapUtils: GoogleMapHelper

    private var circle: Circle? = null
    private val circleColor = binding.root.context.getColor(R.color.tealish)

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        registerEventBus(this)
        binding.sbRadius.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) binding.radiusValue.setText(progress.toString())
                drawCircle()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        binding.address.setOnClickListener { EventBus.getDefault().post(GeofenceEvent("open_place_picker_activity")) }
        binding.recenter.setOnClickListener { EventBus.getDefault().post(GeofenceEvent("check_loc_per")) }
        map.setOnCameraMoveListener { drawCircle() }
        geofence?.let {
            binding.inputGeofenceName.setText(it.name)
            binding.radiusValue.setText(it.radius?.toString())
            binding.sbRadius.progress = it.radius ?: 0
            mapUtils.moveCameraToLatLng(it.getLatLng(), map)
        }
        drawCircle()
    }

    private fun radius(): Int = binding.radiusValue.text?.toString()?.toIntOrNull() ?: binding.sbRadius.progress

    private fun drawCircle() {
        circle?.remove()
        circle = mapUtils.drawCircle(radius(), map.cameraPosition.target, circleColor, ThemeColors.blendColor(circleColor, 51), map)
    }

    fun buildGeofence(): GeofenceBuilder? {
        val name = binding.inputGeofenceName.text?.toString()?.trim()
        if (name.isNullOrEmpty() || radius() <= 0) return null
        return GeofenceBuilder(name, radius(), map.cameraPosition.target)
    }

    fun saveGeofence() {
        val builder = buildGeofence()
        if (builder == null) {
            ToastUtils.showToastRes(R.string.enter_geofence_details)
            return
        }
        binding.centerProgress.visibility = View.VISIBLE
        val id = geofence?.id
        if (id != null) geofenceHttpApiService.updateGeofence(id, builder)
        else geofenceHttpApiService.createGeofence(builder)
    }

    fun onPlaceSelected(place: Place) {
        binding.address.setText(place.address ?: place.name)
        place.latLng?.let { mapUtils.moveCameraToLatLng(it, map) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGeofenceEvent(event: GeofenceEvent) {
        when (event.message) {
            GeofenceEvent.ON_GEOFENCE_CREATE_SUCCESS, GeofenceEvent.ON_GEOFENCE_UPDATE_SUCCESS -> {
                binding.centerProgress.visibility = View.GONE
                EventBus.getDefault().post(UserEvent("open_view_geofence"))
            }
            GeofenceEvent.ON_GEOFENCE_CREATE_FAILURE, GeofenceEvent.ON_GEOFENCE_UPDATE_FAILURE -> {
                binding.centerProgress.visibility = View.GONE
                ToastUtils.showToast(event.`object` as? String)
            }
            "on_loc_fetch_success" -> (event.`object` as? Location)?.let {
                mapUtils.moveCameraToLatLng(LatLng(it.latitude, it.longitude), map)
            }
        }
    }

    fun unregister() {
        unregisterEventBus(this)
    }
}
