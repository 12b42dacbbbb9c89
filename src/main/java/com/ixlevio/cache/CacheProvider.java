/*
 * Hands out IntentNavigator objects. get() delegates to createCache(), which builds a new
 * IntentNavigator on each call, while getInstance() returns one shared provider that is created
 * lazily.
 */
package com.ixlevio.cache;

public final class CacheProvider implements javax.inject.Provider<IntentNavigator> {

    public static CacheProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static IntentNavigator createCache() {
        return new IntentNavigator();
    }

    @Override
    public IntentNavigator get() {
        return createCache();
    }

    private static final class Holder {
        private static final CacheProvider INSTANCE = new CacheProvider();
    }

}
