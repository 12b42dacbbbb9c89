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

class AppUpdateIntentService : JobIntentService() {

    companion object

    lateinit var updateHttpApiService: UpdateRepository
    lateinit var activityNavigator: IntentNavigator

    override fun onHandleWork(intent: Intent) {
        val prefs = SharedPrefs.getNonDeletingInstance()
        AppComponentHolder.getInstance().appComponent().inject(this)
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
            if (currentVersion < response.nextVersion.toInt()) {
                val oldUpdateAvailable = prefs.getBoolean(AppUpdateManager.getUpdateAvailableKey(), false)
                val oldForceUpdate = prefs.getBoolean(AppUpdateManager.getForceUpdateKey(), false)
                val oldNextVersion = prefs.getInt(AppUpdateManager.getLatestVersionKey(), -1)
                val newForceUpdate = response.forceUpdate
                val newUpdateAvailable = response.updateAvailable
                val newNextVersion = response.nextVersion
                if (oldNextVersion != newNextVersion || oldForceUpdate != newForceUpdate
                        || oldUpdateAvailable != newUpdateAvailable) {
                    prefs.putBoolean(AppUpdateManager.getForceUpdateKey(), newForceUpdate)
                    prefs.putBoolean(AppUpdateManager.getUpdateAvailableKey(), newUpdateAvailable)
                    prefs.putInt(AppUpdateManager.getLatestVersionKey(), newNextVersion)
                    if (response.forceUpdate) {
                        service.activityNavigator
                                .restartSplashFromContext(service.baseContext)
                    } else {
                        service.startActivity(Intent(service.baseContext,
                                AppUpdateActivity::class.java))
                    }
                }
            }
        }

        override fun onError(message: String) {
        }
    }
}
