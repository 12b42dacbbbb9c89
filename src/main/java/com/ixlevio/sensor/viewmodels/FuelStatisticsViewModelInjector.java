package com.ixlevio.sensor.viewmodels;

import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;

public final class FuelStatisticsViewModelInjector implements MembersInjector<FuelStatisticsViewModel> {
    public static void injectTimeRange(FuelStatisticsViewModel instance, ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    public static void injectSensorsRepository(FuelStatisticsViewModel instance, SensorRepository sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }
}
