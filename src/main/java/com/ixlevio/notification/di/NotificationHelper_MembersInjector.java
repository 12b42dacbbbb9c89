package com.ixlevio.notification.di;

import android.content.Context;

import dagger.MembersInjector;

public final class NotificationHelper_MembersInjector implements
		MembersInjector<FcmRegistrationManager> {
	

	public static void injectContext(FcmRegistrationManager instance, Context context) {
		instance.context = context;
	}
}
