package com.ixlevio.landing.vehiclefilter;

import com.ixlevio.common.base.Filter2;

/**
 * Filter that does no filtering and simply returns true.
 */
@SuppressWarnings({"BooleanMethodIsAlwaysInverted", "unused"})
public class AcceptAllFilter<T> implements Filter2<T> {
    // Ignores the item entirely, so null items are accepted too.
    @Override
    public boolean matches(T item) {
        return true;
    }
}
