/*
 * Static factory that returns a new ServiceHolder on every call to create.
 */
package com.ixlevio.fuel;

import javax.inject.Provider;

public final class FuelPresenterProvider implements Provider {
    public static ServiceHolder create() {
        return new ServiceHolder();
    }
}
