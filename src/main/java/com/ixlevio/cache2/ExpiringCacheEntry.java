/*
 * Base class for cache entries that carry a mutable absolute expiry timestamp and a lifetime
 * length; subclasses supply an identity and may override the lifetime.
 */
package com.ixlevio.cache2;

import java.util.concurrent.TimeUnit;

public abstract class ExpiringCacheEntry {

    /**
     * Starts at 0 and returns to 0 after clearExpiryTime, so a reader cannot tell "never set" from
     * "cleared".
     */
    private long dataExpiryTime = 0L;

    public abstract String getUniqueId();

    public long getExpiryDuration() {
        // 10 minutes converts to 600,000 ms; a subclass overrides this method to use a different
        // length.
        return TimeUnit.MINUTES.toMillis(10); //default expiry time set to 10 minutes
    }

    public void setDataExpiryTime(long expiryTime) {
        dataExpiryTime = expiryTime;
    }

    public long getDataExpiryTime() {
        return dataExpiryTime;
    }

    public void clearExpiryTime() {
        dataExpiryTime = 0L;
    }
}
