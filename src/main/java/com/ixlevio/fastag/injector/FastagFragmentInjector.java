package com.ixlevio.fastag.injector;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class FastagFragmentInjector implements MembersInjector<AddVehiclesForFastagController> {

    public static void injectSession(AddVehiclesForFastagController addVehiclesForFastagController, IntentNavigator activityNavigator) {
        addVehiclesForFastagController.activityNavigator = activityNavigator;
    }

    public static void injectApiService(AddVehiclesForFastagController addVehiclesForFastagController, FastagHttpApiService httpApiService) {
        addVehiclesForFastagController.httpApiService = httpApiService;
    }

}
