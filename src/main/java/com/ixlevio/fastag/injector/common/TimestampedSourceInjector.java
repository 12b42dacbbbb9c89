/*
 * Dagger members injector for the nested TimestampedEntrySource. Each injectMembers call fetches a
 * Glide RequestOptions from the provider and assigns it to the source field. injectSource can also
 * be called with options already built.
 */
package com.ixlevio.fastag.injector.common;

import com.bumptech.glide.request.RequestOptions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TimestampedSourceInjector implements MembersInjector<TimestampedEntry.TimestampedEntrySource> {

    private final Provider<RequestOptions> sourceProvider;

    public TimestampedSourceInjector(Provider<RequestOptions> sourceProvider) {
        this.sourceProvider = sourceProvider;
    }

    @Override
    public void injectMembers(TimestampedEntry.TimestampedEntrySource instance) {
        injectSource(instance, sourceProvider.get());
    }

    public static void injectSource(TimestampedEntry.TimestampedEntrySource timestampedEntrySource, RequestOptions source) {
        timestampedEntrySource.source = source;
    }

}
