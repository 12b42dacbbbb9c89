/*
 * Assigns the renewal VehicleRepository to UnitViewModel's vehicleRenewalRepository field, using
 * Dagger's MembersInjector.
 */
package com.ixlevio.vehicle1.renewal.viewmodel;

import com.ixlevio.vehicle1.renewal.VehicleRepository;

import dagger.MembersInjector;

public final class VehicleDetailItemMembersInjector implements MembersInjector<UnitViewModel> {
  public static void injectRepository(UnitViewModel instance, VehicleRepository repository) {
    instance.vehicleRenewalRepository = repository;
  }
}
