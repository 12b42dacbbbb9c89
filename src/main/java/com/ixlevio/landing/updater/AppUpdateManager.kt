/*
 * Decides from cached preference flags whether an in-app update should be offered, then routes
 * Play Core update info to the host's dialog callbacks. shouldShowUpdate must run first: it loads
 * forceUpdate and availableVersion from preferences, and both handleUpdateAvailable and
 * onInstallStatusUpdate branch on that loaded state. The host implements AppUpdateDialogInterface
 * and starts the flexible or immediate flow itself; this class only picks which one. The Play Core
 * manager is a single shared instance, created from the application object when the companion is
 * first used.
 */
package com.ixlevio.landing.updater

import javax.inject.Inject
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils

class AppUpdateManager(private val appUpdateDialogInterface: AppUpdateDialogInterface) {

  companion object {
    val noUpdateCode = 0
    val updateCode = 1
    var forceUpdateKey = "FORCE_UPDATE"
    var updateAvailableKey = "UPDATE_AVAILABLE"
    var latestVersionKey = "LATEST_VERSION"
    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager =
      AppUpdateManagerFactory.create(LocoApplication.getInstance())

    /**
     * After this reset, shouldShowUpdate returns false at its first check until the available flag
     * is set true again.
     */
    private fun clearUpdatePrefs(sharedPrefs: SharedPrefs) {
      sharedPrefs.putBoolean(updateAvailableKey, false)
      sharedPrefs.putBoolean(forceUpdateKey, false)
      sharedPrefs.putInt(latestVersionKey, -1)
    }
  }

  @Inject lateinit var listener: UpdateRepository

  interface AppUpdateDialogInterface {
    fun isUpdateDialogShowing(): Boolean
    fun showUpdateUnavailable()
    fun onUpdateInstalled()
    fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo?)
    fun startFlexibleUpdate(appUpdateInfo: AppUpdateInfo?)
  }

  private val currentVersion = DeviceUtils.getRequestCode()

  private var availableVersion = -1
  private var forceUpdate = false
  private val laterTag = "later"

  init {
    registerEventBus()
  }

  fun getAvailableVersion(): Int = availableVersion

  fun isForceUpdate(): Boolean = forceUpdate

  /**
   * Returns true only when three things hold: the cached flag says an update exists, the update is
   * forced or the app is not ready yet, and the installed version code is below the cached latest
   * one. Example: current 40, latest 42, forced gives true. Current 42, latest 42 clears the flags
   * and gives false. An unforced update while the app is ready gives false but keeps the flags.
   */
  fun shouldShowUpdate(): Boolean {
    val sharedPrefs = SharedPrefs.getNonDeletingInstance()

    if (sharedPrefs?.getBoolean(updateAvailableKey, false) == false) {
      clearUpdatePrefs(sharedPrefs)
      return false
    }

    forceUpdate = sharedPrefs?.getBoolean(forceUpdateKey, false) ?: false
    availableVersion = sharedPrefs?.getInt(latestVersionKey, -1) ?: -1

    if (forceUpdate || !LocoApplication.isAppReady) {
      return if (currentVersion < availableVersion) {
        true
      } else {
        clearUpdatePrefs(sharedPrefs)
        false
      }
    }
    return false
  }

  /**
   * While the update dialog is showing, this resumes an immediate flow that is already in
   * progress. While it is not showing, it reports a downloaded update. Any other combination does
   * nothing.
   */
  fun onInstallStatusUpdate(appUpdateInfo: AppUpdateInfo) {
    when {
      appUpdateDialogInterface.isUpdateDialogShowing() &&
        appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
        appUpdateDialogInterface.startImmediateUpdate(appUpdateInfo)
      }

      !appUpdateDialogInterface.isUpdateDialogShowing() &&
        appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED -> {
        appUpdateDialogInterface.onUpdateInstalled()
      }
    }
  }

  /**
   * The result tells the caller whether this class acted on the info. It is true for any available
   * update, even when only the unavailable message was shown. For an update already in progress it
   * is true only when forced, and then the immediate flow is resumed.
   */
  fun handleUpdateAvailable(appUpdateInfo: AppUpdateInfo): Boolean {
    return when {
      appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> {
        when {
          !forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) -> {
            appUpdateDialogInterface.startFlexibleUpdate(appUpdateInfo)
          }

          forceUpdate && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) -> {
            appUpdateDialogInterface.startImmediateUpdate(appUpdateInfo)
          }

          else -> {
            // Reached when the allowed type does not match the forced state, e.g. a forced update
            // whose info allows only FLEXIBLE.
            appUpdateDialogInterface.showUpdateUnavailable()
          }
        }
        true
      }

      appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
        if (forceUpdate) {
          appUpdateDialogInterface.startImmediateUpdate(appUpdateInfo)
        }
        forceUpdate
      }

      else -> false
    }
  }

  private fun registerEventBus() {
    AppComponentHolder.getInstance().getAppInjector().injectAppUpdateManager(this)
  }
}
