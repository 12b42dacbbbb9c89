/*
 * Assigns RenewalViewModel's CardService and its renewal VehicleRepository fields, one method
 * each, through Dagger's MembersInjector.
 */
package com.ixlevio.vehicle1.renewal.viewmodel;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.vehicle1.renewal.VehicleRepository;

import dagger.MembersInjector;

public final class VehicleCardMembersInjector implements MembersInjector<RenewalViewModel> {
  public static void injectCardsService(RenewalViewModel instance, CardService cardsApiService) {
    instance.cardsApiService = cardsApiService;
  }

  public static void injectRepository(RenewalViewModel instance, VehicleRepository repository) {
    instance.vehicleRenewalRepository = repository;
  }
}
