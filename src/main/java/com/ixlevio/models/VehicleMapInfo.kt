package com.ixlevio.models

// What the all-vehicles map's info window shows for a tapped vehicle.
class VehicleMapInfo {
    var label: String? = null
    var address: String? = null
    var detail: String? = null
}
