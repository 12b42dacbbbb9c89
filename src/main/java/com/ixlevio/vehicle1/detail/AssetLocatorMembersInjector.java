/*
 * Assigns VehicleMapController's dependencies one field at a time using Dagger's MembersInjector.
 * The method names don't match the fields they set: injectLocation stores the IntentNavigator in
 * activityNavigator, injectRepository stores GoogleMapHelper in mapUtil, and injectAssetLocator
 * stores NalApiService in nalHttpApiService.
 */
package com.ixlevio.vehicle1.detail;

import android.content.Context;

import com.ixlevio.assetlocator.NalApiService;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.core.ui.GoogleMapHelper;

import dagger.MembersInjector;

public final class AssetLocatorMembersInjector implements MembersInjector<VehicleMapController> {
  public static void injectLocation(VehicleMapController instance, IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectContext(VehicleMapController instance, Context context) {
    instance.context = context;
  }

  public static void injectRepository(VehicleMapController instance, GoogleMapHelper mapUtil) {
    instance.mapUtil = mapUtil;
  }

  public static void injectAssetLocator(VehicleMapController instance, NalApiService nalApiService) {
    instance.nalHttpApiService = nalApiService;
  }
}
