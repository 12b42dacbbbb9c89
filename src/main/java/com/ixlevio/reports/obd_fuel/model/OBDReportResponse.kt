/*
 * One report row with time, nested fuel level and location, all nullable.
 */
package com.ixlevio.reports.obd_fuel.model

data class OBDReportResponse(
    var time: String? = null,
    var fuel_level: FuelLevel? = null,
    var location: String? = null
)
