/*
 * Dagger member injection for InsuranceFragment. It assigns the IntentNavigator to orderNavigator
 * and the ServiceHolder to insuranceService, with one plain field write per method.
 */
package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class InsuranceFragment_MembersInjector implements MembersInjector<InsuranceFragment> {
    public static void injectOrderNavigator(InsuranceFragment instance, IntentNavigator orderNavigator) {
        instance.orderNavigator = orderNavigator;
    }

    public static void injectInsuranceService(InsuranceFragment instance, ServiceHolder insuranceService) {
        instance.insuranceService = insuranceService;
    }
}
