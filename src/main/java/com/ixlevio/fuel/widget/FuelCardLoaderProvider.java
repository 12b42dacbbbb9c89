/*
 * Static factory that returns a new FuelCardLoader whose injected fields are still unset.
 */
package com.ixlevio.fuel.widget;

import javax.inject.Provider;

public final class FuelCardLoaderProvider implements Provider {
    public static FuelCardLoader create() {
        return new FuelCardLoader();
    }
}
