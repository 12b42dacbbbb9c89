/*
 * Gson model of a vehicle's history with raw locations, distance and time. It also holds a derived
 * list of track points that invalidateAndSetPolyLineDataList rebuilds.
 */
package com.ixlevio.vehicle1.history

import com.google.gson.annotations.SerializedName
import com.ixlevio.landing.vehiclefragment.model.Location

data class HistoryData(
    @SerializedName("coordinates") var locationList: List<Location>? = null,
    @SerializedName("distance") var distance: Float = 0f,
    @SerializedName("time") var timeStamp: Long = 0L
) {
    /**
     * Declared in the body, so it is left out of the data class's equals, hashCode, toString and
     * copy.
     */
    val polyLineDataList = ArrayList<PolyLineData>()
    /**
     * Rebuilds from the argument, not from the locationList property.
     */
    fun invalidateAndSetPolyLineDataList(locationList: List<Location>) {
        val listSize = locationList.size
        if (this.polyLineDataList.isNotEmpty())
            this.polyLineDataList.clear()
        for (index in 0 until listSize) {
            val location = locationList[index]
            val polyLineData = PolyLineData()
            polyLineData.apply {
                latitude = location.latitude
                longitude = location.longitude
                orientation = location.orientation
                speed = location.speed
                // Divides by 1000 so time is in seconds, as the dialog expects; for example,
                // 1500000 becomes 1500.
                time = location.receivedTs / 1000
            }
            polyLineDataList.add(polyLineData)
        }

    }
}
