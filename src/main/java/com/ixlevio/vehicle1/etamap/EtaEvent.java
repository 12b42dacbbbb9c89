/*
 * Event carrying an ETA result message key and its payload object.
 */
package com.ixlevio.vehicle1.etamap;

import com.ixlevio.errors.BaseError;

public class EtaEvent extends BaseError {
    public EtaEvent(String message, Object object) {
        super(message, object);
    }
}
