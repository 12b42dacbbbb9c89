/*
 * Dagger member injection for FastagCardViewHolder. One method sets the IntentNavigator as
 * actionListener and the other sets the FastagHttpApiService as apiService, each a plain field
 * assignment.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class FastagCardViewHolder_MembersInjector implements MembersInjector<FastagCardViewHolder> {
    public static void injectCallbacks(FastagCardViewHolder instance, IntentNavigator actionListener) {
        instance.actionListener = actionListener;
    }

    public static void injectFastagApi(FastagCardViewHolder instance, FastagHttpApiService apiService) {
        instance.apiService = apiService;
    }
}
