/*
 * Dagger member injection for BuyGpsFragment, assigning the supplied IntentNavigator to its
 * orderNavigator field.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class BuyGpsFragment_MembersInjector implements MembersInjector<BuyGpsFragment> {
    public static void injectOrderNavigator(BuyGpsFragment instance, IntentNavigator orderNavigator) {
        instance.orderNavigator = orderNavigator;
    }
}
