package com.ixlevio.dashboard.banner.inject;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

public final class DetailInjector implements MembersInjector<DashboardFragment> {

  public static void injectDataSource(DashboardFragment injectable,
      FastagPaymentRepository httpService) {
    injectable.dashboardHttpService = httpService;
  }


  public static void injectEventTracker(DashboardFragment injectable, IntentNavigator tracker) {
    injectable.activityNavigator = tracker;
  }
}
