/*
 * Dagger members injector that takes a Long from its provider and writes it to the
 * TimestampedEntry's timestamp field. The static injectTimestamp sets the field directly from a
 * given value, bypassing the provider.
 */
package com.ixlevio.fastag.injector.common;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimestampedEntryInjector implements MembersInjector<TimestampedEntry> {

    private final Provider<Long> timestampProvider;

    public TimestampedEntryInjector(Provider<Long> timestampProvider) {
        this.timestampProvider = timestampProvider;
    }

    @Override
    public void injectMembers(TimestampedEntry instance) {
        injectTimestamp(instance, timestampProvider.get());
    }

    public static void injectTimestamp(TimestampedEntry timestampedEntry, Long timestamp) {
        timestampedEntry.timestamp = timestamp;
    }

}
