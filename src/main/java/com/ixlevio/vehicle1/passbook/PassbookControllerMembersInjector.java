/*
 * Assigns the CardService to PassbookController's cardsHttpApiService field, through Dagger's
 * MembersInjector field injection.
 */
package com.ixlevio.vehicle1.passbook;

import com.ixlevio.cards.service.CardService;

import dagger.MembersInjector;

public final class PassbookControllerMembersInjector implements MembersInjector<PassbookController> {
  public static void injectCardsService(PassbookController instance, CardService cardsHttpApiService) {
    instance.cardsHttpApiService = cardsHttpApiService;
  }
}
