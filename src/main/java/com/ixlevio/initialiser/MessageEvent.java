/*
 * Defines a bus event that carries a message key and, optionally, a payload object such as fetched
 * data.
 */
package com.ixlevio.initialiser;

import com.ixlevio.errors.BaseError;

public class MessageEvent extends BaseError {
    public MessageEvent(String message) {
        super(message);
    }

    public MessageEvent(String message, Object object) {
        super(message, object);
    }
}
