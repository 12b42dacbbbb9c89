/*
 * Dagger member injection for ExpenseCardFragment, assigning the supplied IntentNavigator to its
 * orderNavigator field.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class ExpenseCardFragment_MembersInjector implements MembersInjector<ExpenseCardFragment> {
    public static void injectOrderNavigator(ExpenseCardFragment instance, IntentNavigator orderNavigator) {
        instance.orderNavigator = orderNavigator;
    }
}
