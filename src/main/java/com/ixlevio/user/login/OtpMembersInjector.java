package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class OtpMembersInjector
    implements MembersInjector<SignUpFragment> {
  public static void setSession(SignUpFragment instance,
      IntentNavigator session) {
    instance.activityNavigator = session;
  }

  public static void setRouter(SignUpFragment instance,
      LoginRepository router) {
    instance.httpService = router;
  }

  public static void setVehicleRepository(SignUpFragment instance,
      Lazy<PreferenceStore> vehicleRepository) {
    instance.sharedPrefNonDeleting = vehicleRepository;
  }
}
