/*
 * Constructs a new VehicleLiveTrackRepository every time it is invoked, so it can be passed to
 * lazy.
 */
package com.ixlevio.vehicle1.location.fragment

import com.ixlevio.vehicle1.repository.VehicleLiveTrackRepository

internal object VehicleRepositoryInit : () -> VehicleLiveTrackRepository {
    override fun invoke(): VehicleLiveTrackRepository {
        return VehicleLiveTrackRepository()
    }
}
