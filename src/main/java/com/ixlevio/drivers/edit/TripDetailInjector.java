/*
 * Dagger members injector that puts a DriversRepository into the httpApiService field of a
 * DriverFormController.
 */
package com.ixlevio.drivers.edit;

import com.ixlevio.drivers.data.DriversRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TripDetailInjector implements MembersInjector<DriverFormController> {
    private final Provider<DriversRepository> httpApiServiceProvider;

    public TripDetailInjector(Provider<DriversRepository> httpApiServiceProvider) {
        this.httpApiServiceProvider = httpApiServiceProvider;
    }

    @Override
    public void injectMembers(DriverFormController instance) {
        // The repository comes from the provider on each call, not once at construction.
        injectProfileData(instance, httpApiServiceProvider.get());
    }
    /**
     * Assigns the given repository to httpApiService and overwrites any earlier value; callable on
     * its own without an injector.
     */
    public static void injectProfileData(DriverFormController instance, DriversRepository httpApiService) {
        instance.httpApiService = httpApiService;
    }
}
