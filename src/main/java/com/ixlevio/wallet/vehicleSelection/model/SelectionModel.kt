/*
 * Holds chosen vehicle numbers and a flag for selecting all.
 */
package com.ixlevio.wallet.vehicleSelection.model

data class SelectionModel(
    var selectedVehicleList: ArrayList<String>? = null,
    var isAllSelected: Boolean? = false,
)
