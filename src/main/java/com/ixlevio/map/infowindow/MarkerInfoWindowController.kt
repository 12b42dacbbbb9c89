/*
 * Supplies a Google Maps info window adapter that shows one shared inflated view, and wires it to
 * a plain map or to a cluster manager's marker collection. bindMarkerTag writes a VehicleMapInfo
 * into that same view, so it must run before a window is shown for the content to match the
 * marker.
 */
package com.ixlevio.map.infowindow

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.ClusterManager
import com.ixlevio.allvehiclemap.marker.VehicleClusterItem
import com.ixlevio.binding.MarkerInfoWindowBinding
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.models.VehicleMapInfo

class MarkerInfoWindowController {

    /**
     * Inflated once on first use with the application's base context; every marker's window reuses
     * this single view.
     */
    private val infoWindowViewBinding: MarkerInfoWindowBinding by lazy {
        MarkerInfoWindowBinding
            .inflate(
                LayoutInflater.from(LocoApplication.getInstance().baseContext)
            )
    }

    private val infoWindowAdapter: GoogleMap.InfoWindowAdapter = object : GoogleMap.InfoWindowAdapter {
        override fun getInfoContents(marker: Marker): View {
            val binding = infoWindowViewBinding

            val root = binding.root
            // Fixes the width at 400 pixels and lets the height follow the text.
            root.layoutParams = LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.WRAP_CONTENT)
            return root
        }

        override fun getInfoWindow(marker: Marker): View? {
            // Returning null keeps the default window frame and makes Maps call getInfoContents
            // for the inside.
            return null
        }
    }

    @SuppressLint("PotentialBehaviorOverride")
    fun installOn(googleMap: GoogleMap) {
        googleMap.setInfoWindowAdapter(infoWindowAdapter)
    }

    fun setClusterItemListeners(
        clusterManager: ClusterManager<VehicleClusterItem>?,
        clusterItemInfoWindowClickListener: ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterItem>
    ) {
        // A null cluster manager leaves both listeners unset without error.
        clusterManager?.markerCollection?.setInfoWindowAdapter(infoWindowAdapter)
        clusterManager?.setOnClusterItemInfoWindowClickListener(
            clusterItemInfoWindowClickListener
        )
    }

    fun bindMarkerTag(markerTag: VehicleMapInfo) {
        val markerInfoBinding = infoWindowViewBinding
        markerInfoBinding.title.text = markerTag.label
        markerInfoBinding.subTitle.text = markerTag.address
        markerInfoBinding.description.text = markerTag.detail

    }


}
