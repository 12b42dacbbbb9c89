/*
 * Assigns the renewal VehicleRepository to RenewalListViewModel's vehicleRenewalRepository field,
 * using Dagger's MembersInjector.
 */
package com.ixlevio.vehicle1.renewal.viewmodel;

import com.ixlevio.vehicle1.renewal.VehicleRepository;

import dagger.MembersInjector;

public final class VehicleDetailMembersInjector implements MembersInjector<RenewalListViewModel> {
  public static void injectRepository(RenewalListViewModel instance, VehicleRepository repository) {
    instance.vehicleRenewalRepository = repository;
  }
}
