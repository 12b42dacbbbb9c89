/*
 * Plain holder for a list of vehicle numbers with a message.
 */
package com.ixlevio.wallet.vehicleSelection.model

data class FastagVehicles(
    var vehicle_numbers: ArrayList<String>? = null,
    var message: String? = null,
)
