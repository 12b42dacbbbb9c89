package com.ixlevio.notification.fcm;

import com.google.gson.Gson;
import com.ixlevio.core.ui.SessionManager;
import com.ixlevio.notification.di.FcmRegistrationManager;

import dagger.MembersInjector;

public final class LocoFcmListenerService_MembersInjector implements
		MembersInjector<LocoFcmListenerService> {

	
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
