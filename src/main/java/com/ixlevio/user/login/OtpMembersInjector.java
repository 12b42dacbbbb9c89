/*
 * Dagger members injector for SignUpFragment. injectMembers fetches an IntentNavigator and a
 * LoginRepository eagerly and stores them in activityNavigator and httpService. It stores a
 * DoubleCheck lazy over the PreferenceStore provider in sharedPrefNonDeleting, so that store is
 * created only on its first get() and then reused for this fragment.
 */
package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class OtpMembersInjector
    implements MembersInjector<SignUpFragment> {
  private final Provider<IntentNavigator> sessionProvider;

  private final Provider<LoginRepository> routerProvider;

  private final Provider<PreferenceStore> vehicleRepositoryProvider;

  public OtpMembersInjector(Provider<IntentNavigator> sessionProvider,
      Provider<LoginRepository> routerProvider,
      Provider<PreferenceStore> vehicleRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    setSession(instance, sessionProvider.get());
    setRouter(instance, routerProvider.get());
    // Only the store is deferred; the other two providers run on every injection, in the order
    // shown.
    setVehicleRepository(instance, DoubleCheck.lazy(vehicleRepositoryProvider));
  }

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
