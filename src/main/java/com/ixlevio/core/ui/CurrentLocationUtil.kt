package com.ixlevio.core.ui

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/** The device's location from the fused provider, handed to a [LocationCallback] on each update. */
class CurrentLocationUtil(context: Context?) {

    /** Callers listen under either name: an update goes to [onLocationChanged], which hands it on to [onLocationFetched]. */
    interface LocationCallback {
        fun onLocationChanged(location: Location?) {
            onLocationFetched(location)
        }

        fun onLocationFetched(location: Location?) {}
    }

    private val client = context?.let { LocationServices.getFusedLocationProviderClient(it) }
    private var updates: com.google.android.gms.location.LocationCallback? = null

    @SuppressLint("MissingPermission")
    fun requestLocationUpdates(callback: LocationCallback) {
        stopLocationUpdates()
        val listener = object : com.google.android.gms.location.LocationCallback() {
            override fun onLocationResult(result: LocationResult?) {
                callback.onLocationChanged(result?.lastLocation)
            }
        }
        updates = listener
        val request = LocationRequest.create()
            .setInterval(10_000)
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        client?.requestLocationUpdates(request, listener, Looper.getMainLooper())
    }

    fun stopLocationUpdates() {
        updates?.let { client?.removeLocationUpdates(it) }
        updates = null
    }
}
