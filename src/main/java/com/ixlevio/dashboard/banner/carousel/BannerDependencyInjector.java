/*
 * Fills the two dependency fields of an OfferCardAdapter. injectMembers takes one value from each
 * provider and passes it to the static setters, which can also be called directly with ready-made
 * values.
 */
package com.ixlevio.dashboard.banner.carousel;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerDependencyInjector implements MembersInjector<OfferCardAdapter> {

  private final Provider<IntentNavigator> trackerProvider;

  private final Provider<CardService> serviceProvider;

  public BannerDependencyInjector(Provider<IntentNavigator> trackerProvider,
      Provider<CardService> serviceProvider) {
    this.trackerProvider = trackerProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public void injectMembers(OfferCardAdapter instance) {
    // Each injection calls get() on its provider once; the tracker is assigned before the card
    // service, and neither setter checks for null.
    injectEventTracker(instance, trackerProvider.get());
    injectCardService(instance, serviceProvider.get());
  }

  public static void injectEventTracker(OfferCardAdapter peer, IntentNavigator tracker) {
    // Writes straight to the adapter's field, so that field must not be private.
    peer.activiyNavigator = tracker;
  }

  public static void injectCardService(OfferCardAdapter peer, CardService service) {
    peer.cardsHttpApiService = service;
  }
}
