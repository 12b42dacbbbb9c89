/*
 * Fills a MoneyRequestListFragmentController's dashboardHttpApiService field with a
 * FastagPaymentRepository. injectMembers pulls a repository from the stored Provider on each call
 * and passes it to the static helper. The helper assigns the controller's package-visible field
 * directly.
 */
package com.ixlevio.dashboard.moneyrequestlist.fragment;

import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MoneyRequestListFragmentController_MembersInjector
    implements MembersInjector<MoneyRequestListFragmentController> {
  private final Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider;

  public MoneyRequestListFragmentController_MembersInjector(
      Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider) {
    this.dashboardHttpApiServiceProvider = dashboardHttpApiServiceProvider;
  }

  @Override
  public void injectMembers(MoneyRequestListFragmentController instance) {
    injectDashboardHttpApiService(instance, dashboardHttpApiServiceProvider.get());
  }

  public static void injectDashboardHttpApiService(MoneyRequestListFragmentController instance,
      FastagPaymentRepository dashboardHttpApiService) {
    instance.dashboardHttpApiService = dashboardHttpApiService;
  }
}
