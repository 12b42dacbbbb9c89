/*
 * Sets the activityNavigator field of a LoadMoneyRequestFragment to an IntentNavigator from a
 * Provider. injectMembers calls get() once per injected fragment and hands the result to the
 * static injectActivityNavigator. That method assigns the field directly, so the field must be
 * visible within this package.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoadMoneyRequestFragment_MembersInjector implements MembersInjector<LoadMoneyRequestFragment> {
  private final Provider<IntentNavigator> activityNavigatorProvider;

  public LoadMoneyRequestFragment_MembersInjector(Provider<IntentNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  public static MembersInjector<LoadMoneyRequestFragment> create(
      Provider<IntentNavigator> activityNavigatorProvider) {
    return new LoadMoneyRequestFragment_MembersInjector(activityNavigatorProvider);
  }

  @Override
  public void injectMembers(LoadMoneyRequestFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectActivityNavigator(LoadMoneyRequestFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
