package com.ixlevio.splash;

import com.ixlevio.cache2.fetcher.BrandProfileFetcher;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.landing.landingdashboard.presenter.ReferrerManager;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
    public static void injectSettingsProvider(SplashActivity instance, Lazy<IntentNavigator> activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectAppConfig(SplashActivity instance, BrandProfileFetcher appInitializerApiService) {
        instance.appInitializerApiService = appInitializerApiService;
    }

    public static void injectLandingRouterProvider(SplashActivity instance, Lazy<ReferrerManager> landingNavigator) {
        instance.landingNavigator = landingNavigator;
    }

    public static void injectSessionManager(SplashActivity instance, SessionManager userUtil) {
        instance.userUtil = userUtil;
    }
}
