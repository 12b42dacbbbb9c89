/*
 * Writes the two injected fields of a LoadMoneyRequestController: dashboardHttpService, a
 * FastagPaymentRepository, and dashboardUtil, a TransactionOptionsProvider. create and the
 * constructor only store the providers. injectMembers calls get() on each provider for every
 * instance it injects and passes the results to the static setters. Those setters assign the
 * fields directly, so both fields must stay visible within this package.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import com.ixlevio.api.repository.FastagPaymentRepository;
import com.ixlevio.dashboard.options.TransactionOptionsProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMoneyRequestController_MembersInjector implements MembersInjector<LoadMoneyRequestController> {
  private final Provider<FastagPaymentRepository> dashboardHttpServiceProvider;

  private final Provider<TransactionOptionsProvider> dashboardUtilProvider;

  public LoadMoneyRequestController_MembersInjector(
      Provider<FastagPaymentRepository> dashboardHttpServiceProvider,
      Provider<TransactionOptionsProvider> dashboardUtilProvider) {
    this.dashboardHttpServiceProvider = dashboardHttpServiceProvider;
    this.dashboardUtilProvider = dashboardUtilProvider;
  }

  public static MembersInjector<LoadMoneyRequestController> create(
      Provider<FastagPaymentRepository> dashboardHttpServiceProvider,
      Provider<TransactionOptionsProvider> dashboardUtilProvider) {
    return new LoadMoneyRequestController_MembersInjector(dashboardHttpServiceProvider, dashboardUtilProvider);
  }

  @Override
  public void injectMembers(LoadMoneyRequestController instance) {
    // The two writes are independent; each uses its own provider's value for this one instance.
    injectDashboardHttpService(instance, dashboardHttpServiceProvider.get());
    injectDashboardUtil(instance, dashboardUtilProvider.get());
  }

  public static void injectDashboardHttpService(LoadMoneyRequestController instance,
      FastagPaymentRepository dashboardHttpService) {
    instance.dashboardHttpService = dashboardHttpService;
  }

  /**
   * Can be called alone to replace only dashboardUtil, leaving dashboardHttpService as it was.
   */
  public static void injectDashboardUtil(LoadMoneyRequestController instance,
      TransactionOptionsProvider dashboardUtil) {
    instance.dashboardUtil = dashboardUtil;
  }
}
