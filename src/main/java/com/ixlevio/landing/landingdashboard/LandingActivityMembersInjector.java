/*
 * Fills five fields of LandingActivity through one static setter per field. Four values are
 * resolved immediately with get(); the preference store is wrapped as a Lazy and created only when
 * the activity first asks for it. Setter names do not match the fields: injectSession fills
 * ratingManager, injectAppConfig analytics, injectDashboardPresenter referrerManager,
 * injectAnalytics settingsStore and injectLocationProvider preferenceStoreProvider.
 */
package com.ixlevio.landing.landingdashboard;

import com.ixlevio.initialiser.RatingManager;
import com.ixlevio.database.PreferenceStore;
import com.ixlevio.landing.landingdashboard.presenter.ReferrerManager;
import com.ixlevio.reportsui.navigation.SettingsStore;
import com.ixlevio.presenter.factory.Analytics;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class LandingActivityMembersInjector implements MembersInjector<LandingActivity> {
  @Override public void injectMembers(LandingActivity instance) {
    injectSession(instance, ratingManagerProvider.get());
    injectAppConfig(instance, mAnalyticsProvider.get());
    injectDashboardPresenter(instance, referrerManagerProvider.get());
    injectAnalytics(instance, settingsStoreProvider.get());
    // DoubleCheck.lazy memoizes: the first get() creates the PreferenceStore and later calls
    // return the same one, with a new Lazy for each injected activity.
    injectLocationProvider(instance, DoubleCheck.lazy(this.preferenceStoreProvider));
  }

  private final Provider<RatingManager> ratingManagerProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ReferrerManager> referrerManagerProvider;

  private final Provider<SettingsStore> settingsStoreProvider;

  /**
   * Handed to DoubleCheck.lazy rather than read, so injection itself never builds the store.
   */
  private final Provider<PreferenceStore> preferenceStoreProvider;

  public LandingActivityMembersInjector(Provider<RatingManager> ratingManagerProvider,
      Provider<Analytics> mAnalyticsProvider, Provider<ReferrerManager> referrerManagerProvider,
      Provider<SettingsStore> settingsStoreProvider,
      Provider<PreferenceStore> preferenceStoreProvider) {
    this.ratingManagerProvider = ratingManagerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.referrerManagerProvider = referrerManagerProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  public static void injectSession(LandingActivity instance, RatingManager ratingManager) {
    instance.ratingManager = ratingManager;
  }

  public static void injectAppConfig(LandingActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDashboardPresenter(LandingActivity instance,
      ReferrerManager referrerManager) {
    instance.referrerManager = referrerManager;
  }

  public static void injectAnalytics(LandingActivity instance, SettingsStore settingsStore) {
    instance.settingsStore = settingsStore;
  }

  public static void injectLocationProvider(LandingActivity instance,
      Lazy<PreferenceStore> preferenceStoreProvider) {
    instance.preferenceStoreProvider = preferenceStoreProvider;
  }
}
