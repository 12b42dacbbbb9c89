/*
 * Fills the three injected fields of LandingDashboardTabs: injectMembers pulls one value from each
 * provider and passes it to a static setter that writes the field directly. The setter names
 * differ from the fields they fill: injectPreferences sets activityNavigator,
 * injectWalletPresenter sets dashboardHttpService and injectFuelWidget sets fuelWidgetApiService.
 */
package com.ixlevio.landing.landingdashboard;

import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.fuel.widget.FuelCardLoader;
import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardMembersInjector implements MembersInjector<LandingDashboardTabs> {
  /**
   * Fields are filled in the order navigator, repository, fuel loader, with one get() per provider
   * per tab object.
   */
  @Override public void injectMembers(LandingDashboardTabs instance) {
    injectPreferences(instance, activityNavigatorProvider.get());
    injectWalletPresenter(instance, dashboardHttpServiceProvider.get());
    injectFuelWidget(instance, fuelWidgetApiServiceProvider.get());
  }

  private final Provider<IntentNavigator> activityNavigatorProvider;

  private final Provider<FastagPaymentRepository> dashboardHttpServiceProvider;

  private final Provider<FuelCardLoader> fuelWidgetApiServiceProvider;

  /**
   * Holds providers rather than values, so nothing is created until injectMembers runs.
   */
  public DashboardMembersInjector(Provider<IntentNavigator> activityNavigatorProvider,
      Provider<FastagPaymentRepository> dashboardHttpServiceProvider,
      Provider<FuelCardLoader> fuelWidgetApiServiceProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
    this.dashboardHttpServiceProvider = dashboardHttpServiceProvider;
    this.fuelWidgetApiServiceProvider = fuelWidgetApiServiceProvider;
  }

  public static void injectPreferences(LandingDashboardTabs instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }

  public static void injectWalletPresenter(LandingDashboardTabs instance,
      FastagPaymentRepository dashboardHttpService) {
    instance.dashboardHttpService = dashboardHttpService;
  }

  public static void injectFuelWidget(LandingDashboardTabs instance,
      FuelCardLoader fuelWidgetApiService) {
    instance.fuelWidgetApiService = fuelWidgetApiService;
  }
}
