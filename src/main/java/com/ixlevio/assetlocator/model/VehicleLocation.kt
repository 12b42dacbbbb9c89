/*
 * Holds one vehicle's position record as parsed by Gson, with coordinates kept as strings.
 * getLatLng converts them into a map LatLng when asked, and getMotionStatus hands the id to
 * VehicleExpiry.
 */
package com.ixlevio.assetlocator.model

import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.expiry.VehicleExpiry
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail

class VehicleLocation {

    /**
     * Defaults to 0, so it becomes null only when the JSON carries an explicit null for "id".
     */
    @SerializedName("id")
    var vehicleId: Long? = 0

    @SerializedName("vehicle_number")
    var vehicleNumber: String? = null

    @SerializedName("lat")
    var lat: String? = null

    @SerializedName("long")
    var long: String? = null

    @SerializedName("icon_kind")
    var icon_kind: String? = null
        /**
         * The private setter leaves this field to Gson, which fills fields by reflection.
         */
        private set

    @SerializedName("time")
    var time: Int? = null

    @SerializedName("distance_with_unit")
    var distance: UnitModel? = null

    @SerializedName("icon_details")
    var iconDetails: VehicleIconDetail? = null

    @SerializedName("orientation")
    var orientation: String? = null

    @SerializedName("polyline_points")
    var polylinePoints: String? = null

    fun getLatLng(): LatLng {
        // Both lat and long must be non-null numeric strings; a null throws NullPointerException
        // and bad text throws NumberFormatException.
        return LatLng(lat!!.toDouble(), long!!.toDouble())
    }

    fun getMotionStatus(): Int {
        // A null id returns 6 without calling VehicleExpiry.
        return if (vehicleId == null) 6 else
            VehicleExpiry.getMovementStatus(vehicleId!!)
    }
}
