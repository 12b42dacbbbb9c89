package com.ixlevio.vehicle1.icon.cache;

import com.ixlevio.vehicle1.repository.VehicleRepository;

import f.b_2;

public final class VehicleRepositoryInjectorAlt implements b_2<VehicleIconManager> {
  public static void injectRepository(VehicleIconManager instance, VehicleRepository vehicleIconDetailRepository) {
    instance.vehicleIconDetailRepository = vehicleIconDetailRepository;
  }
}
