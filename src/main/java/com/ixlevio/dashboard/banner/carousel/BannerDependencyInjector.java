package com.ixlevio.dashboard.banner.carousel;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class BannerDependencyInjector implements MembersInjector<OfferCardAdapter> {

  public static void injectEventTracker(OfferCardAdapter peer, IntentNavigator tracker) {
    peer.activityNavigator = tracker;
  }

  public static void injectCardService(OfferCardAdapter peer, CardService service) {
    peer.cardsService = service;
  }
}
