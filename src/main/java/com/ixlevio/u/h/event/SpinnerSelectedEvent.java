/*
 * Event with a message and payload; VehicleSpinnerAdapter reads an Integer id from it.
 */
package com.ixlevio.u.h.event;

import com.ixlevio.errors.BaseError;

public class SpinnerSelectedEvent extends BaseError {

    public SpinnerSelectedEvent(String message, Object object) {
        super(message, object);
    }
}
