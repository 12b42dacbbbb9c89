package com.ixlevio.helper.injector;

import com.ixlevio.dashboard.options.TransactionOptionsProvider;

public final class TransactionHelperInjector implements dagger.MembersInjector<SortingDialog> {

  public static void injectHelper(SortingDialog instance, TransactionOptionsProvider dashboardUtil) {
    instance.dashboardUtil = dashboardUtil;
  }
}
