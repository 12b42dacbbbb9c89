package com.ixlevio.fastag.injector.common;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;

public final class TimestampedSourceInjector implements MembersInjector<TimestampedEntry.TimestampedEntrySource> {

    public static void injectSource(TimestampedEntry.TimestampedEntrySource timestampedEntrySource, RequestOptions source) {
        timestampedEntrySource.source = source;
    }

}
