package com.ixlevio.sensor.viewmodels;

import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;

public final class SensorInformationViewModelInjector implements MembersInjector<SensorInformationViewModel> {
    public static void injectSensorsRepository(SensorInformationViewModel instance, SensorRepository sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }
}
