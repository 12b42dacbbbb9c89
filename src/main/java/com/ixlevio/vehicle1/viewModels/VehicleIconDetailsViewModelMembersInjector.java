/*
 * Assigns the VehicleRepository to VehicleIconDetailsActivityViewModel's
 * vehicleIconDetailRepository field, using Dagger's MembersInjector, which sets fields after
 * construction.
 */
package com.ixlevio.vehicle1.viewModels;

import com.ixlevio.vehicle1.repository.VehicleRepository;

import dagger.MembersInjector;

public final class VehicleIconDetailsViewModelMembersInjector implements MembersInjector<VehicleIconDetailsActivityViewModel> {
  public static void injectVehicleIconDetailRepository(
      VehicleIconDetailsActivityViewModel instance,
      VehicleRepository vehicleIconDetailRepository) {
    instance.vehicleIconDetailRepository = vehicleIconDetailRepository;
  }
}
