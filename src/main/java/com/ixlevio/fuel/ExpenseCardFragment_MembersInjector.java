package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class ExpenseCardFragment_MembersInjector implements b_2<ExpenseCardFragment> {
    public static void injectOrderNavigator(ExpenseCardFragment instance, IntentNavigator orderNavigator) {
        instance.orderNavigator = orderNavigator;
    }
}
