/*
 * Accepts vehicles whose getState() equals the state given to the constructor.
 */
package com.ixlevio.landing.vehiclefilter;

import com.ixlevio.common.base.Filter2;
import com.ixlevio.landing.vehiclefragment.model.Vehicle;

public class StateFilter implements Filter2<Vehicle> {

    private Integer state = 0;

    public StateFilter(Integer state){
        this.state = state;
    }

    @Override
    public boolean matches(Vehicle vehicle) {
        // equals is called on state, so the constructor argument must not be null; new
        // StateFilter(2) matches a state of 2.
        return (state.equals(vehicle.getState()));
    }
}
