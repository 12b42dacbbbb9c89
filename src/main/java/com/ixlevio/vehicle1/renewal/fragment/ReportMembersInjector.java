/*
 * Assigns a Lazy PreferenceStore to RenewalContactFragment's sharedPrefProvider field, so the
 * store is fetched only on first use.
 */
package com.ixlevio.vehicle1.renewal.fragment;

import com.ixlevio.database.PreferenceStore;

import dagger.Lazy;
import dagger.MembersInjector;

public final class ReportMembersInjector implements MembersInjector<RenewalContactFragment> {
  public static void injectProvider(RenewalContactFragment instance,
      Lazy<PreferenceStore> sharedPrefProvider) {
    instance.sharedPrefProvider = sharedPrefProvider;
  }
}
