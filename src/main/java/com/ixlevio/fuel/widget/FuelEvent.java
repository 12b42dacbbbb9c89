/*
 * Event posted on the EventBus; it passes its name and payload unchanged to the BaseError
 * constructor.
 */
package com.ixlevio.fuel.widget;

import com.ixlevio.errors.BaseError;

public class FuelEvent extends BaseError {
    public FuelEvent(String errorName, Object o) {
        super(errorName, o);
    }
}
