/*
 * Dagger members injector for LoginFragment. injectMembers fetches an IntentNavigator and an
 * Analytics instance at once and stores them in activityNavigator and appTracker. It then stores
 * DoubleCheck lazies over two PreferenceStore providers in sharedPref and sharedPrefNonDeleting,
 * which delays creating those stores until first use.
 */
package com.ixlevio.user.login;

import com.ixlevio.presenter.factory.Analytics;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class SubLoginMembersInjector
    implements MembersInjector<LoginFragment> {
  private final Provider<IntentNavigator> sessionProvider;

  private final Provider<Analytics> preferencesProvider;

  /**
   * The two PreferenceStore providers can be told apart only by constructor position. The third
   * argument reaches sharedPref and the fourth reaches sharedPrefNonDeleting.
   */
  private final Provider<PreferenceStore> vehicleRepositoryProvider;

  private final Provider<PreferenceStore> deviceRepositoryProvider;

  public SubLoginMembersInjector(Provider<IntentNavigator> sessionProvider,
      Provider<Analytics> preferencesProvider, Provider<PreferenceStore> vehicleRepositoryProvider,
      Provider<PreferenceStore> deviceRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.preferencesProvider = preferencesProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    setSession(instance, sessionProvider.get());
    setPreferences(instance, preferencesProvider.get());
    // Each lazy caches on its own, so the two fields hold different instances unless the providers
    // return a shared one.
    setVehicleRepository(instance, DoubleCheck.lazy(vehicleRepositoryProvider));
    setDeviceRepository(instance, DoubleCheck.lazy(deviceRepositoryProvider));
  }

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
