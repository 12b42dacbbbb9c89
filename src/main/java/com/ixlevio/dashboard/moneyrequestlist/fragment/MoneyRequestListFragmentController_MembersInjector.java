package com.ixlevio.dashboard.moneyrequestlist.fragment;

import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

public final class MoneyRequestListFragmentController_MembersInjector
    implements MembersInjector<MoneyRequestListFragmentController> {
  public static void injectDashboardHttpApiService(MoneyRequestListFragmentController instance,
      FastagPaymentRepository dashboardHttpApiService) {
    instance.dashboardHttpApiService = dashboardHttpApiService;
  }
}
