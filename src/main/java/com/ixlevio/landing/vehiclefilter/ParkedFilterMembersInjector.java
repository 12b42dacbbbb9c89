package com.ixlevio.landing.vehiclefilter;

import android.content.Context;

import dagger.MembersInjector;

@SuppressWarnings("ALL") public final class ParkedFilterMembersInjector
    implements MembersInjector<ParkedFilter> {
  public static void setContext(ParkedFilter instance, Context context) {
    instance.context = context;
  }
}
