/*
 * Assigns EtaFragment's fields: a navigator, the EtaFetcher, a map helper and the vehicle id. Here
 * too the names are misleading: injectService sets activityNavigator, and injectLocation sets
 * mapUtils.
 */
package com.ixlevio.vehicle1.etamap;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.core.ui.GoogleMapHelper;

import dagger.MembersInjector;

public final class EtaControllerMembersInjector implements MembersInjector<EtaFragment> {
  public static void injectService(EtaFragment instance, IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectFetcher(EtaFragment instance, EtaFetcher etaHttpApiService) {
    instance.etaHttpApiService = etaHttpApiService;
  }

  public static void injectLocation(EtaFragment instance, GoogleMapHelper mapUtils) {
    instance.mapUtils = mapUtils;
  }

  public static void injectVehicleId(EtaFragment instance, Long vehicleId) {
    instance.vehicleId = vehicleId;
  }
}
