/*
 * Defines a bus event that pairs a message with an object payload.
 */
package com.ixlevio.initialiser;

import com.ixlevio.errors.BaseError;

public class ObjectEvent extends BaseError {
    public ObjectEvent(String message, Object object) {
        super(message, object);
    }
}
