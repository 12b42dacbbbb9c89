/*
 * Assigns the VehicleRepository to VehicleIconManager's vehicleIconDetailRepository field, using
 * Dagger's MembersInjector, which sets fields after construction.
 */
package com.ixlevio.vehicle1.icon.cache;

import com.ixlevio.vehicle1.repository.VehicleRepository;

import dagger.MembersInjector;

public final class VehicleRepositoryInjectorAlt implements MembersInjector<VehicleIconManager> {
  public static void injectRepository(VehicleIconManager instance, VehicleRepository vehicleIconDetailRepository) {
    instance.vehicleIconDetailRepository = vehicleIconDetailRepository;
  }
}
