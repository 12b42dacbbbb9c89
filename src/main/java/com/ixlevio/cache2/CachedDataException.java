/*
 * Subclass of BaseError that hands its message and arbitrary payload unchanged to the parent
 * constructor.
 */
package com.ixlevio.cache2;

import com.ixlevio.errors.BaseError;

public class CachedDataException extends BaseError {
    public CachedDataException(String message, Object data) {
        super(message, data);
    }
}
