/*
 * Accepts vehicles that are not expired, have GPS installed and report a movement status of 3. Its
 * context field is filled while it is being constructed.
 */
package com.ixlevio.landing.vehiclefilter;

import android.content.Context;

import com.ixlevio.common.base.Filter2;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import javax.inject.Inject;

/**
 * Parked filter.
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class ParkedFilter  implements Filter2<Vehicle> {
    @Inject
    Context context;

    // Injection happens before the constructor returns, so context is set by the time matches can
    // be called, provided the landing injector exists.
    public ParkedFilter() {
        AppComponentHolder.getInstance().getLandingInjector().injectParkedFilter(this);
    }

    @Override

    public boolean matches(Vehicle vehicle) {
        return !vehicle.isExpired() && vehicle.isGpsInstalled() && vehicle.getMovementStatus() == 3;
    }
}
