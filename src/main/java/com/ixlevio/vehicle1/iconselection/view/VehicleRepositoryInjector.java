/*
 * Assigns the VehicleRepository to IconSelectionPresenter's repository field, through Dagger's
 * MembersInjector field injection.
 */
package com.ixlevio.vehicle1.iconselection.view;

import com.ixlevio.vehicle1.repository.VehicleRepository;

import dagger.MembersInjector;

public final class VehicleRepositoryInjector implements MembersInjector<IconSelectionPresenter> {
  public static void injectRepository(IconSelectionPresenter instance, VehicleRepository repository) {
    instance.repository = repository;
  }
}
