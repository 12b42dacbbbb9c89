package com.ixlevio.landing.dashboard.controller.dashboardcards;

import com.bumptech.glide.o.f_2;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;

public final class PerformanceAssetController_MembersInjector implements
        MembersInjector<PerformanceAssetController> {

    public static void injectListener(PerformanceAssetController instance,
                                      IntentNavigator listener) {
        instance.listener = listener;
    }


    public static void injectDashboardPresenter(PerformanceAssetController instance,
                                                FastagPaymentRepository dashboardPresenter) {
        instance.dashboardPresenter = dashboardPresenter;
    }


    public static void injectRequestManager(PerformanceAssetController instance,
                                            f_2 requestManager) {
        instance.requestManager = requestManager;
    }
}
