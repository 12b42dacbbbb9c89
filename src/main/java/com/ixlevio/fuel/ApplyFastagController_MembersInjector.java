/*
 * Dagger member injection for ApplyFastagController. Each static method takes the target and one
 * dependency and assigns it directly to a package-visible field. The two Handlers go to
 * backgroundHandler and mainHandler, the API service to apiService, and the ActivityTracker to
 * imageUploader. A null argument leaves that field null.
 */
package com.ixlevio.fuel;

import android.os.Handler;

import com.ixlevio.ActivityTracker;
import com.ixlevio.fastag.FastagHttpApiService;

import dagger.MembersInjector;

public final class ApplyFastagController_MembersInjector implements MembersInjector<ApplyFastagController> {
    public static void injectUiHandler(ApplyFastagController instance, Handler backgroundHandler) {
        instance.backgroundHandler = backgroundHandler;
    }

    public static void injectFastagApi(ApplyFastagController instance, FastagHttpApiService apiService) {
        instance.apiService = apiService;
    }

    public static void injectWorkerHandler(ApplyFastagController instance, Handler mainHandler) {
        instance.mainHandler = mainHandler;
    }

    public static void injectEventBus(ApplyFastagController instance, ActivityTracker imageUploader) {
        instance.imageUploader = imageUploader;
    }
}
