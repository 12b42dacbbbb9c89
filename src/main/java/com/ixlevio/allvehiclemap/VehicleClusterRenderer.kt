/*
 * Draws vehicle markers with centred icons built by the map helper from icon details, orientation
 * and movement status. New markers and ones already on the map get the same settings, so both
 * methods must stay matched.
 */
package com.ixlevio.allvehiclemap

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.ixlevio.R
import com.ixlevio.allvehiclemap.marker.VehicleClusterItem
import com.ixlevio.core.ui.GoogleMapHelper

class VehicleClusterRenderer(
    private val context: Context,
    private val googleMap: GoogleMap?,
    private val mapUtils: GoogleMapHelper,
    clusterManager: ClusterManager<VehicleClusterItem>
) : DefaultClusterRenderer<VehicleClusterItem>(context, googleMap, clusterManager) {

    /**
     * Every cluster size gets black, so the colour never reflects the count.
     */
    override fun getColor(clusterSize: Int): Int {
        return ContextCompat.getColor(context, R.color.black)
    }

    override fun onBeforeClusterItemRendered(
        item: VehicleClusterItem,
        markerOptions: MarkerOptions
    ) {
        markerOptions.apply {
            snippet(item.snippet)
            title(item.title)
            // An anchor of 0.5 is a fraction of the icon's size, placing its centre and info
            // window on the position.
            anchor(0.5f, 0.5f)
            infoWindowAnchor(0.5f, 0.5f)
            mapUtils.applyVehicleIconToOptions(
                this,
                item.iconDetails,
                item.orientation,
                item.movementStatus
            )
        }
    }

    /**
     * When iconDetails is null, a marker already on the map keeps its previous icon.
     */
    override fun onClusterItemRendered(item: VehicleClusterItem, marker: Marker) {
        marker.apply {
            snippet = item.snippet
            title = item.title

            setAnchor(0.5f, 0.5f)
            setInfoWindowAnchor(0.5f, 0.5f)

            item.iconDetails?.let { icon ->
                mapUtils.updateMarkerIcon(this, icon, item.orientation, item.movementStatus)
            }
        }
    }
}
