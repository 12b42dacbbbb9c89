package com.ixlevio.user.data;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class EnterOtpActivityLightMembersInjector
    implements MembersInjector<EnterOtpActivityLight> {
  public static void setStore(EnterOtpActivityLight instance,
      IntentNavigator store) {
    instance.presenter = store;
  }
}
