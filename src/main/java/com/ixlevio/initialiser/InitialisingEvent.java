/*
 * Defines the event a component posts when it finishes initialising, carrying itself as the
 * object.
 */
package com.ixlevio.initialiser;

import com.ixlevio.errors.BaseError;

public class InitialisingEvent extends BaseError {

    public InitialisingEvent(String message, Object object) {
        super(message, object);
    }
}
