/*
 * Dagger members injector for ListView. injectMembers sets intentNavigator immediately from its
 * provider. It sets preferenceStoreProvider to a DoubleCheck lazy, so the PreferenceStore is
 * created on the first get() and cached after that.
 */
package com.ixlevio.u.injector;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class ListViewMembersInjector
    implements MembersInjector<ListView> {
  private final Provider<IntentNavigator> busProvider;

  private final Provider<PreferenceStore> presenterProvider;

  public ListViewMembersInjector(Provider<IntentNavigator> busProvider,
      Provider<PreferenceStore> presenterProvider) {
    this.busProvider = busProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ListView instance) {
    setBus(instance, busProvider.get());
    // A new lazy wrapper is made for each injection, so each ListView caches its own store.
    setPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void setBus(ListView instance, IntentNavigator bus) {
    instance.intentNavigator = bus;
  }

  public static void setPresenter(ListView instance,
      Lazy<PreferenceStore> presenter) {
    instance.preferenceStoreProvider = presenter;
  }
}
