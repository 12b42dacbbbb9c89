package com.ixlevio.user.login;

import com.ixlevio.cache.IntentNavigator;

import dagger.Lazy;
import dagger.MembersInjector;

public final class SubLoginActivityMembersInjector
    implements MembersInjector<SubLoginActivity> {
  public static void setPresenter(SubLoginActivity instance,
      Lazy<IntentNavigator> presenter) {
    instance.activityNavigator = presenter;
  }
}
