package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class BuyGpsFragment_MembersInjector implements b_2<BuyGpsFragment> {
    public static void injectOrderNavigator(BuyGpsFragment instance, IntentNavigator orderNavigator) {
        instance.orderNavigator = orderNavigator;
    }
}
