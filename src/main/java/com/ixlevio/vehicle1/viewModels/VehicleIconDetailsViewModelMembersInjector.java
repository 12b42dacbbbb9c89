package com.ixlevio.vehicle1.viewModels;

import com.ixlevio.vehicle1.repository.VehicleRepository;

import f.b_2;

public final class VehicleIconDetailsViewModelMembersInjector implements b_2<VehicleIconDetailsActivityViewModel> {
  public static void injectVehicleIconDetailRepository(
      VehicleIconDetailsActivityViewModel instance,
      VehicleRepository vehicleIconDetailRepository) {
    instance.vehicleIconDetailRepository = vehicleIconDetailRepository;
  }
}
