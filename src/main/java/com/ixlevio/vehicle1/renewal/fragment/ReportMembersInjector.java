package com.ixlevio.vehicle1.renewal.fragment;

import com.ixlevio.database.PreferenceStore;

import f.a;
import f.b_2;

public final class ReportMembersInjector implements b_2<RenewalContactFragment> {
  public static void injectProvider(RenewalContactFragment instance,
      a<PreferenceStore> sharedPrefProvider) {
    instance.sharedPrefProvider = sharedPrefProvider;
  }
}
