/*
 * Dagger members injector for ConsentAgreementDialog. Each injectMembers call takes one Analytics
 * from the provider and assigns it to the dialog.
 */
package com.ixlevio.dialogs;

import com.ixlevio.presenter.factory.Analytics;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkTaskInjector implements MembersInjector<ConsentAgreementDialog> {

    private final Provider<Analytics> analyticsProvider;

    public NetworkTaskInjector(Provider<Analytics> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(ConsentAgreementDialog instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    /**
     * The Analytics value is stored in the field named consentAgreementRepository. Because the
     * assignment is direct, that field must be visible within this package.
     */
    public static void injectAnalytics(ConsentAgreementDialog consentAgreementDialog, Analytics analytics) {
        consentAgreementDialog.consentAgreementRepository = analytics;
    }

}
