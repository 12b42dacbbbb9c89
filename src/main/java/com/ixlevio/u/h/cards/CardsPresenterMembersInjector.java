/*
 * Dagger members injector for VehicleFragmentDataManager. injectMembers takes one value from each
 * of the four providers and assigns it through the static setters. The CardService goes to
 * cardsHttpApiService, the Handler to handler, the GoogleMapHelper to mapUtils and the
 * SensorRepository to trackingService. All four values are fetched eagerly, in that order, each
 * time the injector runs. The setters write the fields directly, so they can also be called
 * without providers.
 */
package com.ixlevio.u.h.cards;

import android.os.Handler;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CardsPresenterMembersInjector
    implements MembersInjector<VehicleFragmentDataManager> {
  private final Provider<CardService> cardServiceProvider;

  private final Provider<Handler> handlerProvider;

  private final Provider<GoogleMapHelper> repositoryProvider;

  private final Provider<SensorRepository> trackerProvider;

  /**
   * The providers are stored unchanged and queried only inside injectMembers, so constructing the
   * injector creates no dependencies.
   */
  public CardsPresenterMembersInjector(Provider<CardService> cardServiceProvider,
      Provider<Handler> handlerProvider, Provider<GoogleMapHelper> repositoryProvider,
      Provider<SensorRepository> trackerProvider) {
    this.cardServiceProvider = cardServiceProvider;
    this.handlerProvider = handlerProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(VehicleFragmentDataManager instance) {
    setCardService(instance, cardServiceProvider.get());
    setHandler(instance, handlerProvider.get());
    setRepository(instance, repositoryProvider.get());
    setTracker(instance, trackerProvider.get());
  }

  public static void setCardService(VehicleFragmentDataManager instance,
      CardService cardService) {
    instance.cardsHttpApiService = cardService;
  }

  public static void setHandler(VehicleFragmentDataManager instance,
      Handler handler) {
    instance.handler = handler;
  }

  public static void setRepository(VehicleFragmentDataManager instance,
      GoogleMapHelper repository) {
    instance.mapUtils = repository;
  }

  public static void setTracker(VehicleFragmentDataManager instance,
      SensorRepository tracker) {
    instance.trackingService = tracker;
  }
}
