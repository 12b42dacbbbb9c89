package com.ixlevio.u.h.spinner;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class SpinnerMembersInjector
    implements MembersInjector<VehicleViewHolder> {
  public static void setBus(VehicleViewHolder instance, IntentNavigator bus) {
    instance.activityNavigator = bus;
  }

  public static void setTracker(VehicleViewHolder instance,
      SensorRepository tracker) {
    instance.sensorsRepository = tracker;
  }
}
