/*
 * Supplies a SelectPaymentModeViewModel with its FastagPaymentRepository through Dagger's
 * MembersInjector contract. The constructor keeps a Provider. injectMembers asks it for a
 * repository each time and passes the result to the static helper, which assigns the view model's
 * dashboardHttpApiService field directly. The static helper can also be called on its own with a
 * ready repository, skipping the provider.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel;

import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaymentModeViewModel_MembersInjector implements MembersInjector<SelectPaymentModeViewModel> {
  private final Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider;

  public SelectPaymentModeViewModel_MembersInjector(
      Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider) {
    this.dashboardHttpApiServiceProvider = dashboardHttpApiServiceProvider;
  }

  public static MembersInjector<SelectPaymentModeViewModel> create(
      Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider) {
    return new SelectPaymentModeViewModel_MembersInjector(dashboardHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(SelectPaymentModeViewModel instance) {
    injectDashboardHttpApiService(instance, dashboardHttpApiServiceProvider.get());
  }

  public static void injectDashboardHttpApiService(SelectPaymentModeViewModel instance,
      FastagPaymentRepository dashboardHttpApiService) {
    // This direct assignment only compiles because the field is not private and the view model
    // shares this package.
    instance.dashboardHttpApiService = dashboardHttpApiService;
  }
}
