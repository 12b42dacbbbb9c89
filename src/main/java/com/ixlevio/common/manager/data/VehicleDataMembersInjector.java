/*
 * Dagger field injector that assigns the given VehicleStateRepository to a VehicleDataManager's
 * vehicleStateRepository field.
 */
package com.ixlevio.common.manager.data;

import com.ixlevio.vehicle1.repository.VehicleStateRepository;

public final class VehicleDataMembersInjector implements dagger.MembersInjector<VehicleDataManager> {
  public static void injectFields(VehicleDataManager instance,
      VehicleStateRepository vehicleStateRepository) {
    instance.vehicleStateRepository = vehicleStateRepository;
  }
}
