/*
 * Dagger members injector for VehicleViewHolder. injectMembers fetches an IntentNavigator and a
 * SensorRepository from their providers, navigator first, and stores them in activityNavigator and
 * sensorsRepository. Both values are fetched eagerly on every injection.
 */
package com.ixlevio.u.h.spinner;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class SpinnerMembersInjector
    implements MembersInjector<VehicleViewHolder> {
  private final Provider<IntentNavigator> busProvider;

  private final Provider<SensorRepository> trackerProvider;

  public SpinnerMembersInjector(Provider<IntentNavigator> busProvider,
      Provider<SensorRepository> trackerProvider) {
    this.busProvider = busProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(VehicleViewHolder instance) {
    setBus(instance, busProvider.get());
    setTracker(instance, trackerProvider.get());
  }

  /**
   * Writes the field directly, so a navigator can be assigned without going through a provider.
   */
  public static void setBus(VehicleViewHolder instance, IntentNavigator bus) {
    instance.activityNavigator = bus;
  }

  public static void setTracker(VehicleViewHolder instance,
      SensorRepository tracker) {
    instance.sensorsRepository = tracker;
  }
}
