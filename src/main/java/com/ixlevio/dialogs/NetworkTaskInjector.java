package com.ixlevio.dialogs;

import com.ixlevio.presenter.factory.Analytics;

import dagger.MembersInjector;

public final class NetworkTaskInjector implements MembersInjector<ConsentAgreementDialog> {

    public static void injectAnalytics(ConsentAgreementDialog consentAgreementDialog, Analytics analytics) {
        consentAgreementDialog.consentAgreementRepository = analytics;
    }

}
