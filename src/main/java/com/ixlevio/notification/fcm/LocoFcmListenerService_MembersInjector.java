/*
 * Injects three fields into a LocoFcmListenerService: an FcmRegistrationManager into
 * fcmHttpApiService, a Gson into gson and a SessionManager into userUtil. injectMembers resolves
 * each provider eagerly, in that order, and each value goes to a separate static setter that can
 * also be called on its own.
 */
package com.ixlevio.notification.fcm;

import com.google.gson.Gson;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.notification.di.FcmRegistrationManager;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LocoFcmListenerService_MembersInjector implements
		MembersInjector<LocoFcmListenerService> {
	private final Provider<FcmRegistrationManager> notificationHelperProvider;

	private final Provider<Gson> gsonProvider;

	private final Provider<SessionManager> preferencesProvider;

	public LocoFcmListenerService_MembersInjector(
			Provider<FcmRegistrationManager> notificationHelperProvider, Provider<Gson> gsonProvider,
			Provider<SessionManager> preferencesProvider) {
		this.notificationHelperProvider = notificationHelperProvider;
		this.gsonProvider = gsonProvider;
		this.preferencesProvider = preferencesProvider;
	}

	@Override
	public void injectMembers(LocoFcmListenerService instance) {
		// If a provider throws, the fields set before it keep their values and the later ones stay
		// unset.
		injectNotificationHelper(instance, notificationHelperProvider.get());
		injectGson(instance, gsonProvider.get());
		injectPreferences(instance, preferencesProvider.get());
	}

	
	public static void injectNotificationHelper(LocoFcmListenerService instance,
			FcmRegistrationManager notificationHelper) {
		instance.fcmHttpApiService = notificationHelper;
	}

	
	public static void injectGson(LocoFcmListenerService instance, Gson gson) {
		instance.gson = gson;
	}

	
	public static void injectPreferences(LocoFcmListenerService instance, SessionManager userUtil) {
		instance.userUtil = userUtil;
	}
}
