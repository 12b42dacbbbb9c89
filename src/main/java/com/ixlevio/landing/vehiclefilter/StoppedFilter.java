/*
 * Accepts any vehicle whose movement status is 2, without checking expiry or GPS. The landing
 * injector fills its context field during construction.
 */
package com.ixlevio.landing.vehiclefilter;

import android.content.Context;

import com.ixlevio.common.base.Filter2;
import com.ixlevio.core.di.AppComponentHolder;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

import javax.inject.Inject;

/**
 * New vehicle filter.
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class StoppedFilter  implements Filter2<Vehicle> {
    @Inject
    Context context;

    public StoppedFilter() {
        // Needs AppComponentHolder to supply a landing injector before any instance is created.
        AppComponentHolder.getInstance().getLandingInjector().injectStoppedFilter(this);
    }

    @Override

    public boolean matches(Vehicle vehicle) {
        return vehicle.getMovementStatus() == 2;
    }
}
