/*
 * Dagger members injector for EnterOtpActivityLight. On each injectMembers call it fetches an
 * IntentNavigator from its provider and stores it in the instance's presenter field through
 * setStore.
 */
package com.ixlevio.user.data;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class EnterOtpActivityLightMembersInjector
    implements MembersInjector<EnterOtpActivityLight> {
  private final Provider<IntentNavigator> storeProvider;

  public EnterOtpActivityLightMembersInjector(Provider<IntentNavigator> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public void injectMembers(EnterOtpActivityLight instance) {
    setStore(instance, storeProvider.get());
  }

  public static void setStore(EnterOtpActivityLight instance,
      IntentNavigator store) {
    instance.presenter = store;
  }
}
