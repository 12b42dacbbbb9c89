/*
 * Matches every vehicle whose isGpsInstalled flag is false, checking no other property.
 */
package com.ixlevio.landing.vehiclefilter

import com.ixlevio.common.base.Filter2
import com.ixlevio.landing.vehiclefragment.model.Vehicle

class NoGpsVehicleFilter : Filter2<Vehicle> {
    override fun matches(vehicle: Vehicle): Boolean {
        return !(vehicle.isGpsInstalled)
    }
}
