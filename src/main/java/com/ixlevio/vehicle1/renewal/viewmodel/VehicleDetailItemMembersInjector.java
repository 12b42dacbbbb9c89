package com.ixlevio.vehicle1.renewal.viewmodel;

import com.ixlevio.vehicle1.renewal.VehicleRepository;

import f.b_2;

public final class VehicleDetailItemMembersInjector implements b_2<UnitViewModel> {
  public static void injectRepository(UnitViewModel instance, VehicleRepository repository) {
    instance.vehicleRenewalRepository = repository;
  }
}
