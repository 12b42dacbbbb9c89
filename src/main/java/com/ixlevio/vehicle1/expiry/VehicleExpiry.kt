package com.ixlevio.vehicle1.expiry

import android.content.res.Resources
import com.ixlevio.R
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.u.h.cards.VehicleFragmentDataManager

// Texts of a vehicle's GPS subscription expiry and renewal, and the cached location/motion of a vehicle by id.
object VehicleExpiry {

    @JvmStatic
    fun getExpiryText(vehicle: Vehicle?, resources: Resources): String {
        vehicle ?: return ""
        val date = TimeUtils.formatOrdinalDate(vehicle.expires_at * 1000)
        return resources.getString(if (vehicle.isExpired) R.string.expired_on else R.string.expiring_on, date)
    }

    @JvmStatic
    fun getRenewalText(first: Int, second: Int, resources: Resources): String =
        resources.getString(R.string.renewal_counts_text, first, second)

    @JvmStatic
    fun getVehicleLocation(vehicleId: Long): Location? =
        VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)?.location

    @JvmStatic
    fun getMovementStatus(vehicleId: Long): Int =
        VehicleFragmentDataManager.getInstance().getVehicleById(vehicleId)?.movementStatus ?: 6
}
