/*
 * Dagger members injector for StoppedFilter. injectMembers takes a Context from its provider on
 * every call and stores it through setContext, which writes the field directly and can be used
 * without a provider.
 */
package com.ixlevio.landing.vehiclefilter;

import android.content.Context;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("ALL") public final class StoppedFilterMembersInjector
    implements MembersInjector<StoppedFilter> {
  private final Provider<Context> contextProvider;

  public StoppedFilterMembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(StoppedFilter instance) {
    setContext(instance, contextProvider.get());
  }

  public static void setContext(StoppedFilter instance, Context context) {
    instance.context = context;
  }
}
