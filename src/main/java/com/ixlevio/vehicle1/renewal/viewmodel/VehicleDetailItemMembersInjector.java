package com.ixlevio.vehicle1.renewal.viewmodel;

import com.ixlevio.vehicle1.renewal.RenewalRepository;

import f.b_2;

public final class VehicleDetailItemMembersInjector implements b_2<UnitViewModel> {
  public static void injectRepository(UnitViewModel instance, RenewalRepository repository) {
    instance.repository = repository;
  }
}
