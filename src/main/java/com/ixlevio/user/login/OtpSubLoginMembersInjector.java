/*
 * Dagger members injector for VerifyPhoneNumberFragment. Each injectMembers call fetches an
 * IntentNavigator and then a LoginRepository, and writes them to activityNavigator and httpService
 * through the static setters. The setters can also assign those fields without providers.
 */
package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OtpSubLoginMembersInjector
    implements MembersInjector<VerifyPhoneNumberFragment> {
  private final Provider<IntentNavigator> sessionProvider;

  private final Provider<LoginRepository> routerProvider;

  public OtpSubLoginMembersInjector(Provider<IntentNavigator> sessionProvider,
      Provider<LoginRepository> routerProvider) {
    this.sessionProvider = sessionProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(VerifyPhoneNumberFragment instance) {
    setSession(instance, sessionProvider.get());
    setRouter(instance, routerProvider.get());
  }

  public static void setSession(VerifyPhoneNumberFragment instance,
      IntentNavigator session) {
    instance.activityNavigator = session;
  }

  public static void setRouter(VerifyPhoneNumberFragment instance,
      LoginRepository router) {
    instance.httpService = router;
  }
}
