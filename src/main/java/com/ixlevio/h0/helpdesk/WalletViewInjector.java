/*
 * Dagger members injector for HelpdeskFragment. Each injectMembers call takes an IntentNavigator
 * from the provider and stores it in the fragment's activityNavigator field.
 */
package com.ixlevio.h0.helpdesk;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WalletViewInjector implements MembersInjector<HelpdeskFragment> {

    private final Provider<IntentNavigator> activityNavigatorProvider;

    public WalletViewInjector(Provider<IntentNavigator> activityNavigatorProvider) {
        this.activityNavigatorProvider = activityNavigatorProvider;
    }

    @Override
    public void injectMembers(HelpdeskFragment instance) {
        injectRepository(instance, activityNavigatorProvider.get());
    }

    /**
     * Whatever the method and parameter names say, this call assigns the given navigator to
     * activityNavigator. The field must be reachable within this package.
     */
    public static void injectRepository(HelpdeskFragment walletView, IntentNavigator supportRequest) {
        walletView.activityNavigator = supportRequest;
    }

}
