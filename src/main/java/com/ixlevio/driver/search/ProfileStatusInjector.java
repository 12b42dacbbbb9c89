/*
 * Dagger members injector that sets the driversApiService field of a DriverSearchPresenter from a
 * DriversRepository provider.
 */
package com.ixlevio.driver.search;

import com.ixlevio.drivers.data.DriversRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileStatusInjector implements MembersInjector<DriverSearchPresenter> {
    private final Provider<DriversRepository> driversApiServiceProvider;

    public ProfileStatusInjector(Provider<DriversRepository> driversApiServiceProvider) {
        this.driversApiServiceProvider = driversApiServiceProvider;
    }

    @Override
    public void injectMembers(DriverSearchPresenter instance) {
        // The provider is queried on every injection, so two presenters each trigger their own get
        // call.
        injectProfileData(instance, driversApiServiceProvider.get());
    }
    /**
     * Static, so the field can be set without an injector instance; it assigns whatever is passed
     * and replaces any earlier value.
     */
    public static void injectProfileData(DriverSearchPresenter instance, DriversRepository driversApiService) {
        instance.driversApiService = driversApiService;
    }
}
