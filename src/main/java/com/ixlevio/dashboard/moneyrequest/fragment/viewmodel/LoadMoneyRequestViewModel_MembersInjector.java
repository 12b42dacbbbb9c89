/*
 * Supplies a LoadMoneyRequestViewModel with its FastagPaymentRepository through Dagger's
 * MembersInjector contract. The Provider is stored at construction. Each injectMembers call pulls
 * one repository from it and hands it to the static helper, which writes the view model's
 * dashboardHttpApiService field directly. Code that already holds a repository can call the helper
 * itself and bypass the provider.
 */
package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel;

import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMoneyRequestViewModel_MembersInjector implements MembersInjector<LoadMoneyRequestViewModel> {
  private final Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider;

  public LoadMoneyRequestViewModel_MembersInjector(
      Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider) {
    this.dashboardHttpApiServiceProvider = dashboardHttpApiServiceProvider;
  }

  public static MembersInjector<LoadMoneyRequestViewModel> create(
      Provider<FastagPaymentRepository> dashboardHttpApiServiceProvider) {
    return new LoadMoneyRequestViewModel_MembersInjector(dashboardHttpApiServiceProvider);
  }

  @Override
  public void injectMembers(LoadMoneyRequestViewModel instance) {
    // The provider is queried on every call, so each injected instance gets whatever the provider
    // returns at that moment.
    injectDashboardHttpApiService(instance, dashboardHttpApiServiceProvider.get());
  }

  public static void injectDashboardHttpApiService(LoadMoneyRequestViewModel instance,
      FastagPaymentRepository dashboardHttpApiService) {
    instance.dashboardHttpApiService = dashboardHttpApiService;
  }
}
