package com.ixlevio.helpdesk;

import com.ixlevio.h0.request.SupportRequestSender;

import dagger.MembersInjector;

public final class WalletPresenterInjector implements MembersInjector<SupportController> {

    public static void injectNavigator(SupportController walletPresenter, SupportRequestSender navigator) {
        walletPresenter.supportApi = navigator;
    }

}
