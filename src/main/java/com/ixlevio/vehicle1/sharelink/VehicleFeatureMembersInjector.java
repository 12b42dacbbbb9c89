/*
 * Assigns ShareLocationDialog's IntentNavigator and CardService fields through Dagger's
 * MembersInjector; injectService is the method that sets activityNavigator.
 */
package com.ixlevio.vehicle1.sharelink;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class VehicleFeatureMembersInjector implements MembersInjector<ShareLocationDialog> {
  public static void injectService(ShareLocationDialog instance, IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectCardsService(ShareLocationDialog instance, CardService cardsHttpApiService) {
    instance.cardsHttpApiService = cardsHttpApiService;
  }
}
