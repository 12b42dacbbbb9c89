package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class OtpSubLoginMembersInjector
    implements MembersInjector<VerifyPhoneNumberFragment> {
  public static void setSession(VerifyPhoneNumberFragment instance,
      IntentNavigator session) {
    instance.activityNavigator = session;
  }

  public static void setRouter(VerifyPhoneNumberFragment instance,
      LoginRepository router) {
    instance.httpService = router;
  }
}
