package com.ixlevio.u.h.cards;

import android.os.Handler;

import com.ixlevio.cards.service.CardService;
import com.ixlevio.core.ui.GoogleMapHelper;
import com.ixlevio.fuelcapacity.repository.SensorRepository;

import dagger.MembersInjector;

public final class CardsPresenterMembersInjector
    implements MembersInjector<VehicleFragmentDataManager> {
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
