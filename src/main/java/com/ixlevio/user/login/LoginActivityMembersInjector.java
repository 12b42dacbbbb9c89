/*
 * Dagger members injector for EnterOtpFragment. injectMembers resolves the IntentNavigator and the
 * FastagPaymentRepository straight away. It wraps the FcmRegistrationManager provider, the two
 * PreferenceStore providers and the UserRepository provider in DoubleCheck lazies, so each is
 * created on its first get() and then cached. The setters assign values to fields whose names
 * differ from the parameter names; for example, the repository goes to sessionManager.
 */
package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;
import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.notification.di.FcmRegistrationManager;
import com.ixlevio.user.data.UserRepository;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class LoginActivityMembersInjector
    implements MembersInjector<EnterOtpFragment> {
  private final Provider<IntentNavigator> sessionProvider;

  private final Provider<FastagPaymentRepository> repositoryProvider;

  private final Provider<FcmRegistrationManager> notifierProvider;

  /**
   * The two PreferenceStore providers can be told apart only by their constructor position. The
   * fourth argument feeds apiComponentProvider and the fifth feeds analyticsProvider, so swapping
   * the arguments swaps the fields.
   */
  private final Provider<PreferenceStore> vehicleRepositoryProvider;

  private final Provider<PreferenceStore> deviceRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public LoginActivityMembersInjector(Provider<IntentNavigator> sessionProvider,
      Provider<FastagPaymentRepository> repositoryProvider,
      Provider<FcmRegistrationManager> notifierProvider,
      Provider<PreferenceStore> vehicleRepositoryProvider,
      Provider<PreferenceStore> deviceRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.repositoryProvider = repositoryProvider;
    this.notifierProvider = notifierProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public void injectMembers(EnterOtpFragment instance) {
    // The eager values are fetched first, so their providers run during injection even if the
    // fragment never uses them.
    setSession(instance, sessionProvider.get());
    setRepository(instance, repositoryProvider.get());
    // Each lazy delays creating its dependency until the fragment first calls get(), and caches
    // the result only for this instance.
    setNotifier(instance, DoubleCheck.lazy(notifierProvider));
    setVehicleRepository(instance, DoubleCheck.lazy(vehicleRepositoryProvider));
    setDeviceRepository(instance, DoubleCheck.lazy(deviceRepositoryProvider));
    setUserRepository(instance, DoubleCheck.lazy(userRepositoryProvider));
  }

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
