/*
 * Accepts only vehicles that are not expired, have GPS installed and report a movement status of
 * 5.
 */
package com.ixlevio.landing.vehiclefilter;

import com.ixlevio.common.base.Filter2;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

/**
 * Active filter.
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class ActiveMovingFilter implements Filter2<Vehicle> {
    @Override
    public boolean matches(Vehicle vehicle) {
        // The checks short-circuit left to right, so getMovementStatus is not reached for expired
        // or non-GPS vehicles.
        return !vehicle.isExpired() && vehicle.isGpsInstalled() && vehicle.getMovementStatus() == 5;
    }
}
