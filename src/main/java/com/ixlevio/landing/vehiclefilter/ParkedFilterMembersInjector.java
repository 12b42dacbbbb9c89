/*
 * Dagger members injector for ParkedFilter. injectMembers takes a Context from the provider on
 * each call and passes it to setContext, which writes the field directly and can also be called
 * without a provider.
 */
package com.ixlevio.landing.vehiclefilter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class ParkedFilterMembersInjector
    implements MembersInjector<ParkedFilter> {
  private final Provider<Context> contextProvider;

  public ParkedFilterMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(ParkedFilter instance) {
    setContext(instance, contextProvider.get());
  }

  public static void setContext(ParkedFilter instance, Context context) {
    instance.context = context;
  }
}
