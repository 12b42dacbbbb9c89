/*
 * Gives a FeatureGatingManager its preference store, wrapped as a Lazy so the store is fetched
 * only when first used.
 */
package com.ixlevio.dashboard.search;

import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ViewModelInjector implements MembersInjector<FeatureGatingManager> {

  private final Provider<PreferenceStore> sharedPrefsProvider;

  public ViewModelInjector(Provider<PreferenceStore> sharedPrefsProvider) {
    this.sharedPrefsProvider = sharedPrefsProvider;
  }

  @Override
  public void injectMembers(FeatureGatingManager instance) {
    // DoubleCheck.lazy waits to call the provider until the first get() on the Lazy, then returns
    // that same instance on later calls.
    injectRepository(instance, DoubleCheck.lazy(sharedPrefsProvider));
  }

  public static void injectRepository(FeatureGatingManager injectable,
      Lazy<PreferenceStore> sharedPrefs) {
    // Stores the Lazy wrapper itself, so no PreferenceStore is created here.
    injectable.sharedPref=sharedPrefs;
  }
}
