/*
 * One bounding-box point that Gson fills from the JSON keys "long" and "lat" as strings.
 */
package com.ixlevio.user.geofence.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class BoundingBox() : Serializable {

    @SerializedName("long")
    var long: String? = null
    @SerializedName("lat")
    var lat: String? = null
}
