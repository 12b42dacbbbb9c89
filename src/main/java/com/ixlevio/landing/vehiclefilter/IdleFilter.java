/*
 * Accepts vehicles that are not expired, have GPS installed and report a movement status of 1.
 * Construction first hands the instance to the app component's landing injector.
 */
package com.ixlevio.landing.vehiclefilter;

import com.ixlevio.common.base.Filter2;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

/**
 * Idle filter.
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class IdleFilter implements Filter2<Vehicle> {

    public IdleFilter() {
        // Runs inside the constructor, so AppComponentHolder must already provide a landing
        // injector whenever a filter is created.
        AppComponentHolder.getInstance().getLandingInjector().injectIdleFilter(this);
    }

    @Override

    public boolean matches(Vehicle vehicle) {
        return !vehicle.isExpired() && vehicle.isGpsInstalled() && vehicle.getMovementStatus() == 1;
    }
}
