/*
 * Dagger members injector that sets the sensorsRepository field of a SensorInformationViewModel
 * from a SensorRepository provider.
 */
package com.ixlevio.sensor.viewmodels;

import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SensorInformationViewModelInjector implements MembersInjector<SensorInformationViewModel> {
    private final Provider<SensorRepository> sensorsRepositoryProvider;

    public SensorInformationViewModelInjector(Provider<SensorRepository> sensorsRepositoryProvider) {
        this.sensorsRepositoryProvider = sensorsRepositoryProvider;
    }

    @Override
    public void injectMembers(SensorInformationViewModel instance) {
        // The provider is asked once per view model injected; this injector keeps no repository
        // between calls.
        injectSensorsRepository(instance, sensorsRepositoryProvider.get());
    }
    /**
     * Static setter that writes the repository directly and overwrites any earlier value; usable
     * without an injector instance.
     */
    public static void injectSensorsRepository(SensorInformationViewModel instance, SensorRepository sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }
}
