/*
 * Sets the two injected fields of PerformanceController directly, one per static method. The
 * controller fields must therefore stay non-private and keep these names.
 */
package com.ixlevio.dashboard.performance.fragment;

import com.ixlevio.core.ui.PickerConfig;
import com.ixlevio.api.repository.FastagPaymentRepository;

public final class PerformanceControllerMembersInjector implements dagger.MembersInjector<PerformanceController> {
    public static void injectDashboardRepository(PerformanceController instance, FastagPaymentRepository dashboardRepository) {
        instance.dashboardRepository = dashboardRepository;
    }

    public static void injectPerformanceApi(PerformanceController instance, PickerConfig performanceApi) {
        instance.performanceApi = performanceApi;
    }
}
