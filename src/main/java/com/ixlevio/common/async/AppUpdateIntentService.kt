/*
 * Runs as queued background work that checks for a newer app version and records the result in
 * shared preferences. onHandleWork injects its dependencies, reads the current version code and
 * passes it with a handler to fetchUpdate. The handler compares the response with the stored
 * values and, only when they changed, saves them and either restarts the splash flow or opens the
 * update screen.
 */
package com.ixlevio.common.async

import android.content.Intent
import androidx.core.app.JobIntentService
import com.ixlevio.common.activity.AppUpdateActivity
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.landing.updater.AppUpdateManager
import com.ixlevio.landing.updater.UpdateCallback
import com.ixlevio.landing.updater.UpdateRepository
import com.ixlevio.landing.updater.model.UpdateResponse
import javax.inject.Inject

class AppUpdateIntentService : JobIntentService() {

    companion object

    @Inject
    lateinit var updateHttpApiService: UpdateRepository
    @Inject
    lateinit var activityNavigator: IntentNavigator

    override fun onHandleWork(intent: Intent) {
        val prefs = SharedPrefs.getNonDeletingInstance()
        // Injection must come before fetchUpdate, because reading the lateinit repository before
        // it is set throws UninitializedPropertyAccessException.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        val currentVersion = DeviceUtils.getRequestCode()
        updateHttpApiService.fetchUpdate(
            currentVersion,
            UpdateResponseHandler(currentVersion, prefs, this)
        )
    }

    private class UpdateResponseHandler(private val currentVersion: Int,
                                        private val prefs: SharedPrefs,
                                        private val service: AppUpdateIntentService)
        : UpdateCallback<UpdateResponse> {

        override fun onSuccess(response: UpdateResponse) {
            // Nothing is stored unless the response offers a higher version, e.g. current 40 and
            // nextVersion 41 proceeds, while nextVersion 40 does nothing.
            if (currentVersion < response.nextVersion.toInt()) {
                val oldUpdateAvailable = prefs.getBoolean(AppUpdateManager.updateAvailableKey, false)
                val oldForceUpdate = prefs.getBoolean(AppUpdateManager.forceUpdateKey, false)
                // A default of -1 means the first response, with no stored version, always differs
                // and gets saved.
                val oldNextVersion = prefs.getInt(AppUpdateManager.latestVersionKey, -1)
                val newForceUpdate = response.forceUpdate
                val newUpdateAvailable = response.updateAvailable
                val newNextVersion = response.nextVersion
                // The user is routed only when the response differs from what was stored, so
                // repeated identical responses do not reopen the screens.
                if (oldNextVersion != newNextVersion || oldForceUpdate != newForceUpdate
                        || oldUpdateAvailable != newUpdateAvailable) {
                    prefs.putBoolean(AppUpdateManager.forceUpdateKey, newForceUpdate)
                    prefs.putBoolean(AppUpdateManager.updateAvailableKey, newUpdateAvailable)
                    prefs.putInt(AppUpdateManager.latestVersionKey, newNextVersion)
                    if (response.forceUpdate) {
                        service.activityNavigator
                                .restartSplashFromContext(service.baseContext)
                    } else {
                        // FLAG_ACTIVITY_NEW_TASK is required because this activity is started from
                        // a service context rather than an activity.
                        service.startActivity(Intent(service.baseContext,
                                AppUpdateActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                }
            }
        }

        override fun onError(message: String) {
        }
    }
}
