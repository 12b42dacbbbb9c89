package com.ixlevio.dialogs;

import dagger.MembersInjector;

public final class NetworkJobInjector implements MembersInjector<NetworkJob> {

    public static void injectTimestamp(NetworkJob networkJob, Long timestamp) {
        networkJob.timestamp = timestamp;
    }

}
