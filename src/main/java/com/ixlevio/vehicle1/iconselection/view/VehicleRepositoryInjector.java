package com.ixlevio.vehicle1.iconselection.view;

import com.ixlevio.vehicle1.repository.VehicleRepository;

import f.b_2;

public final class VehicleRepositoryInjector implements b_2<IconSelectionPresenter> {
  public static void injectRepository(IconSelectionPresenter instance, VehicleRepository repository) {
    instance.repository = repository;
  }
}
