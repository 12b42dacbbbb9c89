package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.a;
import f.b_2;

public final class FasTagBannerAdapter_MembersInjector implements b_2<FasTagBannerAdapter> {
    public static void injectProvider(FasTagBannerAdapter instance, a<IntentNavigator> provider) {
        instance.activityNavigator = provider;
    }
}
