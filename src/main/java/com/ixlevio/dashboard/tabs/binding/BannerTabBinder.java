package com.ixlevio.dashboard.tabs.binding;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

public final class BannerTabBinder implements MembersInjector<CardListFragment> {

  public static void injectTracker(CardListFragment fragment, IntentNavigator navigator) {
    fragment.activityNavigator = navigator;
  }
}
