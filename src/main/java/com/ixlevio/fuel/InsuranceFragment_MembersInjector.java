package com.ixlevio.fuel;

import com.ixlevio.cache.IntentNavigator;

import f.b_2;

public final class InsuranceFragment_MembersInjector implements b_2<InsuranceFragment> {
    public static void injectOrderNavigator(InsuranceFragment instance, IntentNavigator orderNavigator) {
        instance.orderNavigator = orderNavigator;
    }

    public static void injectInsuranceService(InsuranceFragment instance, ServiceHolder insuranceService) {
        instance.insuranceService = insuranceService;
    }
}
