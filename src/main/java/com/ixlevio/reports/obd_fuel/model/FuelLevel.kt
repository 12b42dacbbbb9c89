/*
 * Holds one fuel level reading as a nullable string.
 */
package com.ixlevio.reports.obd_fuel.model

data class FuelLevel(
    var value: String? = null
)
