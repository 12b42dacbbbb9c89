package com.ixlevio.fuel.widget;

import g.a.a;

public final class FuelCardLoaderProvider implements a {
    public static FuelCardLoader create() {
        return new FuelCardLoader();
    }
}
