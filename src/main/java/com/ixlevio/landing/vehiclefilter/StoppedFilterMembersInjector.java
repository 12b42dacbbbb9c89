package com.ixlevio.landing.vehiclefilter;

import android.content.Context;

import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class StoppedFilterMembersInjector
    implements MembersInjector<StoppedFilter> {
  public static void setContext(StoppedFilter instance, Context context) {
    instance.context = context;
  }
}
