package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.content.Context;

import dagger.MembersInjector;

public final class PerformanceDynamicController_MembersInjector implements
        MembersInjector<PerformanceDynamicController> {
    public static void injectContext(PerformanceDynamicController instance, Context context) {
        instance.context = context;
    }
}
