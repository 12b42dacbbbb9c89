package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.notification.di.FcmRegistrationManager;
import com.ixlevio.user.data.UserRepository;

import dagger.Lazy;
import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class LoginActivityMembersInjector
    implements MembersInjector<EnterOtpFragment> {
  public static void setSession(EnterOtpFragment instance,
      IntentNavigator session) {
    instance.activityNavigator = session;
  }

  public static void setRepository(EnterOtpFragment instance,
      FastagPaymentRepository repository) {
    instance.sessionManager = repository;
  }

  public static void setNotifier(EnterOtpFragment instance,
      Lazy<FcmRegistrationManager> notifier) {
    instance.notificationServiceProvider = notifier;
  }

  public static void setVehicleRepository(EnterOtpFragment instance,
      Lazy<PreferenceStore> vehicleRepository) {
    instance.apiComponentProvider = vehicleRepository;
  }

  public static void setDeviceRepository(EnterOtpFragment instance,
      Lazy<PreferenceStore> deviceRepository) {
    instance.analyticsProvider = deviceRepository;
  }

  public static void setUserRepository(EnterOtpFragment instance,
      Lazy<UserRepository> userRepository) {
    instance.userRepositoryProvider = userRepository;
  }
}
