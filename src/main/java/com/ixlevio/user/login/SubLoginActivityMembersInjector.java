package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Dagger members injector for SubLoginActivity. It stores a DoubleCheck lazy over the
 * IntentNavigator provider in activityNavigator, so the navigator is created on the activity's
 * first get() and cached for that activity.
 */
public final class SubLoginActivityMembersInjector
    implements MembersInjector<SubLoginActivity> {
  private final Provider<IntentNavigator> presenterProvider;

  public SubLoginActivityMembersInjector(Provider<IntentNavigator> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SubLoginActivity instance) {
    setPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  public static void setPresenter(SubLoginActivity instance,
      Lazy<IntentNavigator> presenter) {
    instance.activityNavigator = presenter;
  }
}
