/*
 * Carries a vehicle-name message string and its payload for EventBus.
 */
package com.ixlevio.vehicle1.name.event

import com.ixlevio.errors.BaseError

class VehicleNameEvent(message: String, obj: Any) :
    BaseError(message, obj) {
    companion object {}
}
