/*
 * Dagger members injector that fetches a Context from its provider on each injectMembers call and
 * assigns it straight to the NetworkWorker's context field. injectContext can also be called on
 * its own with a Context already in hand.
 */
package com.ixlevio.dialogs;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NetworkWorkerInjector implements MembersInjector<NetworkWorker> {

    private final Provider<Context> contextProvider;

    public NetworkWorkerInjector(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(NetworkWorker instance) {
        injectContext(instance, contextProvider.get());
    }

    public static void injectContext(NetworkWorker networkWorker, Context context) {
        networkWorker.context = context;
    }

}
