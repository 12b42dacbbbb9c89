/*
 * Dagger members injector that fills a FuelStatisticsViewModel's ChartBuilder and SensorRepository
 * fields. injectMembers takes one value from each provider per call, chart builder first, and
 * passes them to two static setters. Either setter can also be called alone to set just that
 * field.
 */
package com.ixlevio.sensor.viewmodels;

import com.ixlevio.chart.format.ChartBuilder;
import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FuelStatisticsViewModelInjector implements MembersInjector<FuelStatisticsViewModel> {
    private final Provider<ChartBuilder> chartBuilderProvider;

    private final Provider<SensorRepository> sensorsRepositoryProvider;

    public FuelStatisticsViewModelInjector(Provider<ChartBuilder> chartBuilderProvider,
            Provider<SensorRepository> sensorsRepositoryProvider) {
        this.chartBuilderProvider = chartBuilderProvider;
        this.sensorsRepositoryProvider = sensorsRepositoryProvider;
    }

    @Override
    public void injectMembers(FuelStatisticsViewModel instance) {
        // Both providers are called on every injection; the two assignments do not depend on each
        // other.
        injectTimeRange(instance, chartBuilderProvider.get());
        injectSensorsRepository(instance, sensorsRepositoryProvider.get());
    }
    /**
     * The ChartBuilder goes into the chartBuilder field, despite the setter's name.
     */
    public static void injectTimeRange(FuelStatisticsViewModel instance, ChartBuilder chartBuilder) {
        instance.chartBuilder = chartBuilder;
    }

    /**
     * Replaces the view model's sensorsRepository with the argument.
     */
    public static void injectSensorsRepository(FuelStatisticsViewModel instance, SensorRepository sensorsRepository) {
        instance.sensorsRepository = sensorsRepository;
    }
}
