/*
 * Injects an IntentNavigator into the activityNavigator field of a CardListFragment, taking a
 * value from the provider on each injectMembers call. The static method assigns a given navigator
 * directly.
 */
package com.ixlevio.dashboard.tabs.binding;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BannerTabBinder implements MembersInjector<CardListFragment> {

  private final Provider<IntentNavigator> navigatorProvider;

  public BannerTabBinder(Provider<IntentNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public void injectMembers(CardListFragment instance) {
    injectTracker(instance, navigatorProvider.get());
  }

  public static void injectTracker(CardListFragment fragment, IntentNavigator navigator) {
    fragment.activityNavigator = navigator;
  }
}
