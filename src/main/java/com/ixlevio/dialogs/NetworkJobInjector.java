/*
 * Dagger members injector that takes a Long from its provider on each injectMembers call and
 * writes it into the NetworkJob's timestamp field. The static injectTimestamp does the same write
 * for callers that already hold a value.
 */
package com.ixlevio.dialogs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NetworkJobInjector implements MembersInjector<NetworkJob> {

    private final Provider<Long> timestampProvider;

    public NetworkJobInjector(Provider<Long> timestampProvider) {
        this.timestampProvider = timestampProvider;
    }

    @Override
    public void injectMembers(NetworkJob instance) {
        injectTimestamp(instance, timestampProvider.get());
    }

    public static void injectTimestamp(NetworkJob networkJob, Long timestamp) {
        networkJob.timestamp = timestamp;
    }

}
