/*
 * Runs the in-app update check and finishes with a result for its caller: 1 after an immediate
 * update, 2 when a new intent arrives, and RESULT_CANCELED on the other explicit exits.
 * AppUpdateManager decides whether to offer an update and calls back through
 * AppUpdateDialogInterface to start a Play flow or show AppUpdateDialog. Flow results return in
 * onActivityResult, keyed by the request code each flow type used. EventBus is registered only
 * between onStart and onStop.
 */
package com.ixlevio.common.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.landing.updater.AppUpdateDialog
import com.ixlevio.landing.updater.AppUpdateException
import com.ixlevio.landing.updater.AppUpdateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AppUpdateActivity : AppCompatActivity(), AppUpdateManager.AppUpdateDialogInterface {

    private lateinit var appUpdateUtil: AppUpdateManager
    /**
     * This is true only after an immediate update starts, and false for flexible or unavailable
     * updates; isUpdateDialogShowing reports it to the manager.
     */
    private var flexibleUpdateStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyThemeStatusBar(this)
        appUpdateUtil = AppUpdateManager(this)
        checkForUpdate()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        finishWithPending()
    }

    private fun checkForUpdate() {
        if (appUpdateUtil.shouldShowUpdate()) {
            // Pre-Lollipop devices skip the Play update info and go straight to the app's own
            // dialog.
            if (DeviceUtils.isPreLollipop())
                showUpdateDialog()
            else
                AppUpdateManager.appUpdateManager.appUpdateInfo
                        .addOnSuccessListener { appUpdateInfo ->
                            if (!appUpdateUtil.handleUpdateAvailable(appUpdateInfo))
                                finishWithCancel()
                        }
                        .addOnFailureListener {
                            finishWithCancel()
                        }
        } else finishWithCancel()
    }

    private fun showUpdateDialog() {
        try {
            val dialog = AppUpdateDialog.newInstance(appUpdateUtil.isForceUpdate(),
                    appUpdateUtil.getAvailableVersion())
            dialog.show(supportFragmentManager, javaClass.simpleName)
        } catch (exception: Exception) {
            finishWithCancel()
        }
    }

    override fun isUpdateDialogShowing(): Boolean {
        return flexibleUpdateStarted
    }

    override fun showUpdateUnavailable() {
        flexibleUpdateStarted = false
        showUpdateDialog()
    }

    override fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo?) {
        flexibleUpdateStarted = true
        startUpdateFlow(appUpdateInfo, AppUpdateType.IMMEDIATE, AppUpdateManager.updateCode)
    }

    override fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo?) {
        flexibleUpdateStarted = false
        startUpdateFlow(appUpdateInfo, AppUpdateType.FLEXIBLE, AppUpdateManager.noUpdateCode)
    }

    override fun onUpdateInstalled() {
        // Posted sticky so that a subscriber which registers later still receives it.
        EventBus.getDefault().postSticky("DO_UPDATE")
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo?,
                                updateType: Int, requestCode: Int) {
        try {
            "Update Started: ${updateType}"
            // A null appUpdateInfo makes !! throw, and the catch turns that into a cancelled
            // finish, as for any other launch failure.
            AppUpdateManager.appUpdateManager.startUpdateFlowForResult(appUpdateInfo!!,
                    updateType, this, requestCode)
        } catch (e: Exception) {
            "Intent Exception: ${e.message}"
            finishWithCancel()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        "User action, request: $requestCode" + "result: $resultCode"
        // The flexible flow uses noUpdateCode and marks the app ready, and the immediate flow uses
        // updateCode; any other code leaves the activity open.
        when (requestCode) {
            AppUpdateManager.noUpdateCode -> {
                LocoApplication.isAppReady = true
                finishWithCancel()
            }
            AppUpdateManager.updateCode -> finishWithUpdated()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from a Play flow, so the manager sees the
        // current install status.
        AppUpdateManager.appUpdateManager.appUpdateInfo
                .addOnSuccessListener { appUpdateInfo ->
                    appUpdateUtil.onInstallStatusUpdate(appUpdateInfo)
                }
    }

    override fun onStart() {
        super.onStart()
        registerEventBus(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus(this)
    }

    private fun finishWithUpdated() {
        setResult(1)
        finish()
    }

    private fun finishWithCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun finishWithPending() {
        setResult(2)
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateLaterClick(event: AppUpdateException?) {
        // Only the UPDATE_LATER message acts, and it marks the app ready before closing, as the
        // flexible result does.
        if (event?.message == "UPDATE_LATER") {
            LocoApplication.isAppReady = true
            finishWithCancel()
        }
    }

    companion object
}
