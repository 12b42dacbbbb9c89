package com.ixlevio.dialogs;

import android.content.Context;

import dagger.MembersInjector;

public final class NetworkWorkerInjector implements MembersInjector<NetworkWorker> {

    public static void injectContext(NetworkWorker networkWorker, Context context) {
        networkWorker.context = context;
    }

}
