/*
 * Pairs a nullable success flag with nullable sensor data.
 */
package com.ixlevio.reports.obd_fuel.model

import com.ixlevio.sensor.model.SensorData

data class OBDFuelSensorCardResponse(
    var success: Boolean? = null,
    var data: SensorData? = null
)
