/*
 * A BaseError built with null, used as the event type InsuranceFragment subscribes to.
 */
package com.ixlevio.fuel;

import com.ixlevio.errors.BaseError;

public class EmptyStateModel extends BaseError {
    protected EmptyStateModel() {
        super(null);
    }
}
