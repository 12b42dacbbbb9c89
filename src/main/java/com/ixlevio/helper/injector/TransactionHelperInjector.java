/*
 * Dagger members injector for SortingDialog. injectMembers fetches a TransactionOptionsProvider
 * from the held Provider at call time and passes it to the static injectHelper, which writes it
 * into the dialog's dashboardUtil field; callers that already hold an instance can call
 * injectHelper directly.
 */
package com.ixlevio.helper.injector;

import com.ixlevio.dashboard.options.TransactionOptionsProvider;

public final class TransactionHelperInjector implements dagger.MembersInjector<SortingDialog> {

  private final javax.inject.Provider<TransactionOptionsProvider> dashboardUtilProvider;

  public TransactionHelperInjector(
      javax.inject.Provider<TransactionOptionsProvider> dashboardUtilProvider) {
    this.dashboardUtilProvider = dashboardUtilProvider;
  }

  @Override
  public void injectMembers(SortingDialog instance) {
    injectHelper(instance, dashboardUtilProvider.get());
  }

  public static void injectHelper(SortingDialog instance, TransactionOptionsProvider dashboardUtil) {
    instance.dashboardUtil = dashboardUtil;
  }
}
