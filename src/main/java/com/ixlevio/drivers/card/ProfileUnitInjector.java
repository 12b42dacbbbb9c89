/*
 * Fills the driversHttpApiService field of a DriverListHolder with a DriversRepository.
 * injectMembers takes a fresh value from the provider on each call and passes it to the static
 * setter.
 */
package com.ixlevio.drivers.card;

import com.ixlevio.drivers.data.DriversRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProfileUnitInjector implements MembersInjector<DriverListHolder> {
    private final Provider<DriversRepository> driversApiServiceProvider;

    public ProfileUnitInjector(Provider<DriversRepository> driversApiServiceProvider) {
        this.driversApiServiceProvider = driversApiServiceProvider;
    }

    @Override
    public void injectMembers(DriverListHolder instance) {
        injectProfileData(instance, driversApiServiceProvider.get());
    }
    /**
     * Being static, this lets a caller assign a repository it already holds without going through
     * the provider; the field is written as given, with no null check.
     */
    public static void injectProfileData(DriverListHolder instance, DriversRepository driversApiService) {
        instance.driversHttpApiService = driversApiService;
    }
}
