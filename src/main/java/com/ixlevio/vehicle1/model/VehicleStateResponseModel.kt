/*
 * A response wrapper pairing a success flag with a list of vehicle states.
 */
package com.ixlevio.vehicle1.model

data class VehicleStateResponseModel(val success: Boolean?, val data: List<VehicleState>?)
