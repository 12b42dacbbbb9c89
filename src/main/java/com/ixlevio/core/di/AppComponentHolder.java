/*
 * Keeps one process-wide holder of the Dagger app component and builds its subcomponents on
 * demand, caching each in a field. The chain runs component → app injector → view injector →
 * landing injector → CardView2 → fastag injector, while the dashboard listener, vehicle injector
 * and report visitor come straight from the app injector. initComponent must run first: until then
 * getAppComponent returns null and every lazy getter fails. Each clear method nulls one field
 * only, so objects already built from it stay cached until their own clear method runs.
 */
package com.ixlevio.core.di;

import android.content.Context;

import com.ixlevio.common.application.LocoApplication;
import com.ixlevio.common.base.LegacyBaseFragment;
import com.ixlevio.database.DatabaseModule;
import com.ixlevio.di.injectors.EmptyHolder;
import com.ixlevio.di.injectors.ViewInjector;
import com.ixlevio.dashboard.banner.placeholder.DashboardEventListener;
import com.ixlevio.dashboard.banner.placeholder.TimestampPlaceholder;
import com.ixlevio.dashboard.tabs.model.CardView2;
import com.ixlevio.dashboard.tabs.model.TabPlaceholder;
import com.ixlevio.fastagdetail.di.FastagInjector;
import com.ixlevio.fastagdetail.di.FastagModule;
import com.ixlevio.core.di.injectors.ViewModule;
import com.ixlevio.repository.data.di.RepositoryModule;
import com.ixlevio.injection.component.AppInjector;
import com.ixlevio.landing.landingdashboard.base.LandingDashboardModule;
import com.ixlevio.landing.landingdashboard.base.LandingInjector;
import com.ixlevio.reports.navigation.ReportVisitor;
import com.ixlevio.reports.navigation.VehicleId;
import com.ixlevio.vehicle1.component.VehicleContextHolder;
import com.ixlevio.vehicle1.component.VehicleInjector;

// Holds the app component and lazily creates and caches its subcomponents.
public class AppComponentHolder {
  /**
   * Shared instance; getInstance creates an empty one when it is missing, and initComponent
   * replaces it.
   */
  private static AppComponentHolder dh;

  private AppComponent component;

  private AppInjector appInjector;
  private ViewInjector viewInjector;

  private LandingInjector landingInjector;
  private CardView2 cardView2;
  private DashboardEventListener dashboardEventListener;
  private FastagInjector fastagInjector;
  private VehicleInjector vehicleInjector;
  private ReportVisitor reportVisitor;

  private AppComponentHolder() {
  }

  public static AppComponentHolder getInstance() {
    if (dh == null) {
      dh = new AppComponentHolder();
    }
    return dh;
  }

  /**
   * Returns null until createFastagInjector has run, and again after clearHeaderCache.
   */
  public FastagInjector getFastagInjector() {
    return fastagInjector;
  }

  /**
   * Only the first call's fragment and vehicleId are used; later calls return the cached injector
   * until clearHeaderCache resets it.
   */
  public FastagInjector createFastagInjector(LegacyBaseFragment legacyBaseFragment, Long vehicleId) {
    if (fastagInjector == null) {
      fastagInjector = getCardView2().createRequest(new FastagModule(legacyBaseFragment, vehicleId));
    }
    return fastagInjector;
  }

  public CardView2 getCardView2() {
    if (cardView2 == null) {
      cardView2 = getLandingInjector().createCardView(new TabPlaceholder());
    }
    return cardView2;
  }

  public DashboardEventListener getDashboardEventListener() {
    if (dashboardEventListener == null) {
      dashboardEventListener = getAppInjector().createFuelDelegate(new TimestampPlaceholder());
    }
    return dashboardEventListener;
  }


  public AppInjector getAppInjector() {
    if (appInjector == null) {
      appInjector = getAppComponent()
          .createRepositoryComponent(
              new RepositoryModule(),
              new DatabaseModule()
          );
    }
    return appInjector;
  }

  public LandingInjector getLandingInjector() {

    if (landingInjector == null) {
      landingInjector = getViewInjector().createLandingSubcomponent(new LandingDashboardModule());
    }
    return landingInjector;
  }

  public AppComponent getAppComponent() {
    return component;
  }

  public ViewInjector getViewInjector() {
    if (viewInjector == null) {
      viewInjector = getAppInjector().plus(new ViewModule());
    }
    return viewInjector;
  }

  /**
   * As with the other create methods, id and context matter only when no injector is cached.
   */
  public VehicleInjector createVehicleInjector(Long id, Context context) {
    if (vehicleInjector == null) {
      vehicleInjector =
          getAppInjector().plus(new VehicleContextHolder(id, context));
    }
    return vehicleInjector;
  }

  /**
   * Null until createReportVisitor has run, and again after clearGsonCache.
   */
  public ReportVisitor getReportVisitor() {
    return reportVisitor;
  }

  public ReportVisitor createReportVisitor(Long vehicleId) {
    if (reportVisitor == null) {
      reportVisitor = getAppInjector().createReportVisitor(new VehicleId(vehicleId));

    }
    return reportVisitor;
  }

  /**
   * Builds a new holder and stores it as the shared instance; the holder this is called on keeps
   * its own fields, so callers use the returned holder or getInstance afterwards.
   */
  public AppComponentHolder initComponent(LocoApplication application) {
    dh = new AppComponentHolder();
    dh.component = DaggerAppComponent.builder()
        .appModule(new AppModule(application))
        .build();

    return dh;
  }

  public void clearHeaderCache() {
    this.fastagInjector = null;
  }

  public void clearCache() {
    this.cardView2 = null;
  }

  public void clearGeoCache() {
    this.dashboardEventListener = null;
  }

  public void clearLandingCache() {
    this.landingInjector = null;
  }

  /**
   * Resetting viewInjector leaves landingInjector, cardView2 and fastagInjector cached, so they
   * still come from the old view injector.
   */
  public void clearAccountCache() {
    this.viewInjector = null;
  }

  public void clearVehicleCache() {
    this.vehicleInjector = null;
  }

  public void clearGsonCache() {
    this.reportVisitor = null;
  }
}
