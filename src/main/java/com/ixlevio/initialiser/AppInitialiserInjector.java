/*
 * Provides Dagger members-injection helpers that write straight into AppInitialiser's
 * package-private fields, one static method per field.
 */
package com.ixlevio.initialiser;

import android.content.Context;

import com.ixlevio.notification.di.FcmRegistrationManager;
import com.ixlevio.user.data.UserRepository;

import dagger.MembersInjector;

public final class AppInitialiserInjector implements MembersInjector<AppInitialiser> {
  public static void injectContext(AppInitialiser instance, Context context) {
    instance.context = context;
  }

  public static void injectNotificationManager(AppInitialiser instance,
      FcmRegistrationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectUserManager(AppInitialiser instance, UserRepository userManager) {
    instance.userManager = userManager;
  }
}
