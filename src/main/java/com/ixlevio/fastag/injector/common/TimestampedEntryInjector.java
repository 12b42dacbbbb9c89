package com.ixlevio.fastag.injector.common;

import dagger.MembersInjector;

public final class TimestampedEntryInjector implements MembersInjector<TimestampedEntry> {

    public static void injectTimestamp(TimestampedEntry timestampedEntry, Long timestamp) {
        timestampedEntry.timestamp = timestamp;
    }

}
