/*
 * Dagger module that exposes the id given at construction as an injectable Long.
 */
package com.ixlevio.reports.navigation

import dagger.Module
import dagger.Provides

@Module
class VehicleId(private val id: Long) {
    @Provides fun vehicleId(): Long = id
}
