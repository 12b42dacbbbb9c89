package com.ixlevio.user.login;

import com.ixlevio.presenter.factory.Analytics;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class SubLoginMembersInjector
    implements MembersInjector<LoginFragment> {
  public static void setSession(LoginFragment instance,
      IntentNavigator session) {
    instance.activityNavigator = session;
  }

  public static void setPreferences(LoginFragment instance,
      Analytics preferences) {
    instance.appTracker = preferences;
  }

  public static void setVehicleRepository(LoginFragment instance,
      Lazy<PreferenceStore> vehicleRepository) {
    instance.sharedPref = vehicleRepository;
  }

  public static void setDeviceRepository(LoginFragment instance,
      Lazy<PreferenceStore> deviceRepository) {
    instance.sharedPrefNonDeleting = deviceRepository;
  }
}
