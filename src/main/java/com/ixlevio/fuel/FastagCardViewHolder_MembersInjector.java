package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import f.b_2;

public final class FastagCardViewHolder_MembersInjector implements b_2<FastagCardViewHolder> {
    public static void injectCallbacks(FastagCardViewHolder instance, IntentNavigator actionListener) {
        instance.actionListener = actionListener;
    }

    public static void injectFastagApi(FastagCardViewHolder instance, FastagHttpApiService apiService) {
        instance.apiService = apiService;
    }
}
