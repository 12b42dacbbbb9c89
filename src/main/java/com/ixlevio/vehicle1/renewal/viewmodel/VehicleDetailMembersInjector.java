package com.ixlevio.vehicle1.renewal.viewmodel;

import com.ixlevio.vehicle1.renewal.VehicleRepository;

import f.b_2;

public final class VehicleDetailMembersInjector implements b_2<RenewalListViewModel> {
  public static void injectRepository(RenewalListViewModel instance, VehicleRepository repository) {
    instance.vehicleRenewalRepository = repository;
  }
}
