/*
 * Hands the vehicle id it was built with to a Dagger graph.
 */
package com.ixlevio.vehicle1.component

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class VehicleContextHolder(val vehicleId: Long, private val context: Context) {
    @Provides fun vehicleId(): Long = vehicleId
}
