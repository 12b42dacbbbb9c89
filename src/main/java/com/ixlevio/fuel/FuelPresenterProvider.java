package com.ixlevio.fuel;

import g.a.a;

public final class FuelPresenterProvider implements a {
    public static ServiceHolder create() {
        return new ServiceHolder();
    }
}
