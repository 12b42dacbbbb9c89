/*
 * Injects an IntentNavigator into an InAppNotificationFragment, either through an injector built
 * by create or by calling the static setter directly; injectMembers fetches the navigator from the
 * provider each time it runs.
 */
package com.ixlevio.notification;

import com.ixlevio.cache.IntentNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InAppNotificationFragment_MembersInjector implements MembersInjector<InAppNotificationFragment> {
  private final Provider<IntentNavigator> activityNavigatorProvider;

  public InAppNotificationFragment_MembersInjector(
      Provider<IntentNavigator> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  /**
   * Returns the interface type, so callers see only a MembersInjector; it does the same as calling
   * the constructor.
   */
  public static MembersInjector<InAppNotificationFragment> create(
      Provider<IntentNavigator> activityNavigatorProvider) {
    return new InAppNotificationFragment_MembersInjector(activityNavigatorProvider);
  }

  @Override
  public void injectMembers(InAppNotificationFragment instance) {
    injectActivityNavigator(instance, activityNavigatorProvider.get());
  }

  public static void injectActivityNavigator(InAppNotificationFragment instance,
      IntentNavigator activityNavigator) {
    instance.activityNavigator = activityNavigator;
  }
}
