/*
 * One bounding-box point from geofence JSON, with its coordinates kept as strings.
 */
package com.ixlevio.user.geofence.model

import com.google.gson.annotations.SerializedName

class BoundingBox() {

    @SerializedName("long")
    var long: String? = null
    @SerializedName("lat")
    var lat: String? = null
}
