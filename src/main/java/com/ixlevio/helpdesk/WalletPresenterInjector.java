/*
 * Dagger members injector for SupportController. It gets a SupportRequestSender from its provider
 * on each injectMembers call and assigns it to the controller.
 */
package com.ixlevio.helpdesk;

import com.ixlevio.h0.request.SupportRequestSender;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WalletPresenterInjector implements MembersInjector<SupportController> {

    private final Provider<SupportRequestSender> navigatorProvider;

    public WalletPresenterInjector(Provider<SupportRequestSender> navigatorProvider) {
        this.navigatorProvider = navigatorProvider;
    }

    @Override
    public void injectMembers(SupportController instance) {
        injectNavigator(instance, navigatorProvider.get());
    }

    /**
     * The SupportRequestSender is written to the field named supportApi. Callers holding a sender
     * can call this directly without going through the provider.
     */
    public static void injectNavigator(SupportController walletPresenter, SupportRequestSender navigator) {
        walletPresenter.supportApi = navigator;
    }

}
