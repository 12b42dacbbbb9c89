package com.ixlevio.vehicle1.passbook;

import com.ixlevio.cards.service.CardService;

import f.b_2;

public final class PassbookControllerMembersInjector implements b_2<PassbookController> {
  public static void injectCardsService(PassbookController instance, CardService cardsHttpApiService) {
    instance.cardsHttpApiService = cardsHttpApiService;
  }
}
