/*
 * Sets the context field of an FcmRegistrationManager from a Context provider;
 * NotificationHelper_Factory reuses the static injectContext after constructing a manager.
 */
package com.ixlevio.notification.di;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationHelper_MembersInjector implements
		MembersInjector<FcmRegistrationManager> {
	private final Provider<Context> contextProvider;

	public NotificationHelper_MembersInjector(Provider<Context> contextProvider) {
		this.contextProvider = contextProvider;
	}

	@Override
	public void injectMembers(FcmRegistrationManager instance) {
		injectContext(instance, contextProvider.get());
	}

	/**
	 * Overwrites any earlier context without a null check.
	 */
	public static void injectContext(FcmRegistrationManager instance, Context context) {
		instance.context = context;
	}
}
