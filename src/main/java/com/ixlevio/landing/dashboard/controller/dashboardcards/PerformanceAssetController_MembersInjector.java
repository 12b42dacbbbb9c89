/*
 * Sets PerformanceAssetController's three @Inject fields from providers: the navigator, the
 * payment repository and the Glide RequestOptions. injectMembers draws one value from each
 * provider per call, in the order listener, repository, options, and passes each to its static
 * setter. The setters can also be called one at a time with values already in hand.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import com.bumptech.glide.request.RequestOptions;
import com.ixlevio.cache.IntentNavigator;
import com.ixlevio.api.repository.FastagPaymentRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PerformanceAssetController_MembersInjector implements
        MembersInjector<PerformanceAssetController> {
    /**
     * The providers are stored instead of values, so each injectMembers call asks them again.
     */
    private final Provider<IntentNavigator> listenerProvider;

    private final Provider<FastagPaymentRepository> dashboardPresenterProvider;

    private final Provider<RequestOptions> requestManagerProvider;

    public PerformanceAssetController_MembersInjector(Provider<IntentNavigator> listenerProvider,
                                                      Provider<FastagPaymentRepository> dashboardPresenterProvider,
                                                      Provider<RequestOptions> requestManagerProvider) {
        this.listenerProvider = listenerProvider;
        this.dashboardPresenterProvider = dashboardPresenterProvider;
        this.requestManagerProvider = requestManagerProvider;
    }

    @Override
    public void injectMembers(PerformanceAssetController instance) {
        // Each get happens at injection time, not when the injector is built.
        injectListener(instance, listenerProvider.get());
        injectDashboardPresenter(instance, dashboardPresenterProvider.get());
        injectRequestManager(instance, requestManagerProvider.get());
    }

    public static void injectListener(PerformanceAssetController instance,
                                      IntentNavigator listener) {
        instance.listener = listener;
    }


    public static void injectDashboardPresenter(PerformanceAssetController instance,
                                                FastagPaymentRepository dashboardPresenter) {
        // The controller's fetchDashboard calls into this field, so it must be set before the
        // controller asks for cards.
        instance.dashboardPresenter = dashboardPresenter;
    }


    public static void injectRequestManager(PerformanceAssetController instance,
                                            RequestOptions requestManager) {
        // RequestOptions is only stored here; the assignment needs requestManager to be
        // package-visible.
        instance.requestManager = requestManager;
    }
}
