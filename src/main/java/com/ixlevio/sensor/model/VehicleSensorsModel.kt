package com.ixlevio.sensor.model

import com.ixlevio.cache2.ExpiringCacheEntry

/** The sensors of one vehicle, cached by vehicle id. */
class VehicleSensorsModel(val vehicleId: Int, var data: List<SensorData>?) : ExpiringCacheEntry() {
    override fun getUniqueId(): String = vehicleId.toString()
}
