/*
 * Static setters for Dagger member injection that write the IntentNavigator and the FuelCardLoader
 * into a FuelWidgetController's fields, one method per field.
 */
package com.ixlevio.fuel.widget;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class FuelWidget_MembersInjector implements MembersInjector<FuelWidgetController> {
    public static void injectFuelApi(FuelWidgetController instance, IntentNavigator fuelApi) {
        instance.fuelApi = fuelApi;
    }

    public static void injectFuelWidgetApiService(FuelWidgetController instance, FuelCardLoader fuelWidgetApiService) {
        instance.fuelWidgetApiService = fuelWidgetApiService;
    }
}
