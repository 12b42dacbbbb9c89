package com.ixlevio.h0.helpdesk;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class WalletViewInjector implements MembersInjector<HelpdeskFragment> {

    public static void injectRepository(HelpdeskFragment walletView, IntentNavigator supportRequest) {
        walletView.activityNavigator = supportRequest;
    }

}
