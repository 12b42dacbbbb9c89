/*
 * Gson reply to a geofence creation request. The created geofence arrives under the "polygon" key.
 */
package com.ixlevio.user.geofence.model

import com.google.gson.annotations.SerializedName

class CreateGeofenceRes{

    @SerializedName("success")
    var success: Boolean? = false

    @SerializedName("polygon")
    var geofence: Geofence? = null
}
