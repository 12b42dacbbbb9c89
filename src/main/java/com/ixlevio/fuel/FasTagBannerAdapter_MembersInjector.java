/*
 * Dagger member injection for FasTagBannerAdapter, storing a Lazy IntentNavigator in
 * activityNavigator; the navigator is only obtained when get is first called.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.Lazy;
import dagger.MembersInjector;

public final class FasTagBannerAdapter_MembersInjector implements MembersInjector<FasTagBannerAdapter> {
    public static void injectProvider(FasTagBannerAdapter instance, Lazy<IntentNavigator> provider) {
        instance.activityNavigator = provider;
    }
}
