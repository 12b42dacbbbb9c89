/*
 * Dagger members injector for AddVehiclesForFastagController. Each injectMembers call takes one
 * IntentNavigator and one FastagHttpApiService from their providers and assigns them to the
 * controller's activityNavigator and httpApiService fields. The static inject methods perform the
 * same single-field writes when called directly.
 */
package com.ixlevio.fastag.injector;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FastagFragmentInjector implements MembersInjector<AddVehiclesForFastagController> {

    private final Provider<IntentNavigator> activityNavigatorProvider;
    private final Provider<FastagHttpApiService> httpApiServiceProvider;

    public FastagFragmentInjector(Provider<IntentNavigator> activityNavigatorProvider, Provider<FastagHttpApiService> httpApiServiceProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.httpApiServiceProvider = httpApiServiceProvider;
    }

    @Override
    public void injectMembers(AddVehiclesForFastagController instance) {
        // The two providers are queried in this order, once each per injection. Neither write
        // depends on the other, so the order only matters if a provider has side effects.
        injectSession(instance, activityNavigatorProvider.get());
        injectApiService(instance, httpApiServiceProvider.get());
    }

    /**
     * Despite its name, this method sets activityNavigator. The field must be reachable from this
     * package because it is assigned directly.
     */
    public static void injectSession(AddVehiclesForFastagController addVehiclesForFastagController, IntentNavigator activityNavigator) {
        addVehiclesForFastagController.activityNavigator = activityNavigator;
    }

    public static void injectApiService(AddVehiclesForFastagController addVehiclesForFastagController, FastagHttpApiService httpApiService) {
        addVehiclesForFastagController.httpApiService = httpApiService;
    }

}
