package com.ixlevio.dashboard.search;

import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ViewModelInjector implements MembersInjector<FeatureGatingManager> {

  public static void injectRepository(FeatureGatingManager injectable,
      Lazy<PreferenceStore> sharedPrefs) {
    injectable.sharedPrefs=sharedPrefs;
  }
}
