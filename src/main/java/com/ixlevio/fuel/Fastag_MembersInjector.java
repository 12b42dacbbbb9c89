package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import f.b_2;

public final class Fastag_MembersInjector implements b_2<FastagConfirmDialog> {
    public static void injectActivityNavigator(FastagConfirmDialog instance, IntentNavigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectApiService(FastagConfirmDialog instance, FastagHttpApiService apiService) {
        instance.fastagHttpApiService = apiService;
    }
}
