package com.ixlevio.u.injector;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class ListViewMembersInjector
    implements MembersInjector<ListView> {
  public static void setBus(ListView instance, IntentNavigator bus) {
    instance.intentNavigator = bus;
  }

  public static void setPresenter(ListView instance,
      Lazy<PreferenceStore> presenter) {
    instance.preferenceStoreProvider = presenter;
  }
}
