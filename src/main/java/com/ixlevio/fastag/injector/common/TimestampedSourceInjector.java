package com.ixlevio.fastag.injector.common;

import com.bumptech.glide.o.f_2;

import dagger.MembersInjector;

public final class TimestampedSourceInjector implements MembersInjector<TimestampedEntry.TimestampedEntrySource> {

    public static void injectSource(TimestampedEntry.TimestampedEntrySource timestampedEntrySource, f_2 source) {
        timestampedEntrySource.source = source;
    }

}
