/*
 * Dagger members injector that fills four fields of a SplashActivity, two right away and two
 * lazily. The navigator and the ReferrerManager are wrapped with DoubleCheck.lazy, so their
 * providers run only when the activity first calls get on those fields. The BrandProfileFetcher
 * and SessionManager are taken from their providers during injectMembers itself. Each field has
 * its own static setter, and the lazy fields hold Lazy wrappers rather than the objects.
 */
package com.ixlevio.splash;

import com.ixlevio.cache2.fetcher.BrandProfileFetcher;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.landing.landingdashboard.presenter.ReferrerManager;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
    private final Provider<IntentNavigator> activityNavigatorProvider;
    private final Provider<BrandProfileFetcher> appInitializerApiServiceProvider;
    private final Provider<ReferrerManager> landingNavigatorProvider;
    private final Provider<SessionManager> userUtilProvider;

    public SplashActivityInjector(Provider<IntentNavigator> activityNavigatorProvider,
            Provider<BrandProfileFetcher> appInitializerApiServiceProvider,
            Provider<ReferrerManager> landingNavigatorProvider,
            Provider<SessionManager> userUtilProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.appInitializerApiServiceProvider = appInitializerApiServiceProvider;
        this.landingNavigatorProvider = landingNavigatorProvider;
        this.userUtilProvider = userUtilProvider;
    }

    @Override
    public void injectMembers(SplashActivity instance) {
        // Lazy: the IntentNavigator provider runs at most once, on the first get of this wrapper,
        // and the result is cached; each injection makes a new wrapper.
        injectSettingsProvider(instance, DoubleCheck.lazy(activityNavigatorProvider));
        // Eager: the BrandProfileFetcher provider is called here, during injection.
        injectAppConfig(instance, appInitializerApiServiceProvider.get());
        // Lazy in the same way as the navigator, so no ReferrerManager is created unless the
        // activity calls get.
        injectLandingRouterProvider(instance, DoubleCheck.lazy(landingNavigatorProvider));
        // Eager: a SessionManager is taken from its provider now and stored in the field named
        // userUtil.
        injectSessionManager(instance, userUtilProvider.get());
    }

    /**
     * Stores the Lazy wrapper, so code reading activityNavigator must call get to reach the
     * IntentNavigator.
     */
    public static void injectSettingsProvider(SplashActivity instance, Lazy<IntentNavigator> activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    /**
     * The BrandProfileFetcher goes into appInitializerApiService, despite the setter's name.
     */
    public static void injectAppConfig(SplashActivity instance, BrandProfileFetcher appInitializerApiService) {
        instance.appInitializerApiService = appInitializerApiService;
    }

    /**
     * The ReferrerManager wrapper is stored in the field named landingNavigator.
     */
    public static void injectLandingRouterProvider(SplashActivity instance, Lazy<ReferrerManager> landingNavigator) {
        instance.landingNavigator = landingNavigator;
    }

    /**
     * Assigns the SessionManager to userUtil and replaces any earlier value.
     */
    public static void injectSessionManager(SplashActivity instance, SessionManager userUtil) {
        instance.userUtil = userUtil;
    }
}
