/*
 * Adapts a vehicle record read from JSON into an item the Maps clustering library can place. The
 * id, icon kind and icon details come from the serialized fields. The position comes from the
 * inherited location. The title is looked up by id in the shared vehicle data manager on every
 * call.
 */
package com.ixlevio.allvehiclemap.marker

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.google.maps.android.clustering.ClusterItem
import com.ixlevio.u.h.cards.VehicleFragmentDataManager
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

class VehicleClusterItem : Location(), ClusterItem {

    @SerializedName("id")
    val vehicleId: Long = 0L

    @SerializedName("icon_kind")
    private val iconKind: String? = null

    @SerializedName("icon_details")
    val iconDetails: VehicleIconDetail? = null


    var note: String? = null

    private val snippetText: String = ""

    override fun getSnippet(): String {
        return snippetText
    }

    override fun getPosition(): LatLng {
        val latLng = getLatLng()

        // The clustering code needs a non-null position, so a missing location becomes 0,0.
        return latLng ?: LatLng(0.0, 0.0)
    }

    override fun getTitle(): String {
        // Shows "..." when no vehicle matches the id or its number is null.
        return VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)?.vehicleNumber
                ?: "..."
    }


}
