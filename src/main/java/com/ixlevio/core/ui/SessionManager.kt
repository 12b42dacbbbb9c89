package com.ixlevio.core.ui

import android.content.Intent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.initialiser.AppInitialiser
import com.ixlevio.initialiser.DatabaseManager
import com.ixlevio.notification.di.FcmRegistrationManager
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.user.data.UserEvent
import com.ixlevio.user.data.model.RegionsModel
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The signed-in user's session, as UserSessionStore saved it in SharedPrefs. */
class SessionManager @Inject constructor() {

    @Inject
    lateinit var fcmRegistrationManager: dagger.Lazy<FcmRegistrationManager>

    private var fcmIdDeleteSent = false

    fun isLoggedIn(): Boolean {
        val prefs = SharedPrefs.getInstance()
        return prefs.getString("login", "") == "true" && !prefs.getString("authentication_token", "").isNullOrEmpty()
    }

    /**
     * Logs out; false when no one was signed in. First the server forgets this device's push registration (sent with
     * the session's token); its success, or a second call once it failed (the profile makes it), clears the session,
     * the cached fleet and the data managers, and restarts the app at its launch screen.
     */
    fun logout(): Boolean {
        if (!isLoggedIn()) return false
        if (!fcmIdDeleteSent) {
            fcmIdDeleteSent = true
            registerEventBus()
            fcmRegistrationManager.get().deleteFcmId()
            return true
        }
        unregisterEventBus()
        SharedPrefs.getInstance().clear()
        DatabaseManager.getInstance().clearDatabase()
        AppInitialiser.getInstance().destroyAllManagers()
        val context = LocoApplication.getInstance()
        context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(it)
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFcmIdDeleted(event: UserEvent) {
        if (event.message == "delete_fcm_id") logout()
    }

    companion object {
        @JvmStatic
        fun getAuthToken(): String? = SharedPrefs.getInstance().getString("authentication_token", "")

        @JvmStatic
        fun setUsername(username: String?) {
            SharedPrefs.getInstance().putString("username", username)
        }

        @JvmStatic
        fun isIndiaRegion(): Boolean {
            val region = SharedPrefs.getInstance().getString("USER_REGION_NAME", null)
            return region.isNullOrBlank() || region.equals("India", ignoreCase = true)
        }

        @JvmStatic
        fun getRegions(): List<RegionsModel>? {
            val json = SharedPrefs.getInstance().getString("KEY_REGIONS", null) ?: return emptyList()
            return Gson().fromJson(json, object : TypeToken<List<RegionsModel>>() {}.type)
        }

        @JvmStatic
        fun isNonVehicleAsset(): Boolean =
            !SharedPrefs.getInstance().getString("ASSET_TYPE", "vehicle").equals("vehicle", ignoreCase = true)

        @JvmStatic
        fun isAssetTracking(): Boolean =
            SharedPrefs.getInstance().getString("ASSET_TYPE", "vehicle").equals("asset", ignoreCase = true)

        @JvmStatic
        fun isEntityTypeAllowed(): Boolean =
            SharedPrefs.getInstance().getString("entity_type", "").equals("transporter", ignoreCase = true)

        @JvmStatic
        fun getKycStatus(): Int = SharedPrefs.getInstance().getInt("kyc_status", 0)

        /** Wallets are offered in the India region; the callers check the wallet permissions themselves. */
        @JvmStatic
        fun hasWalletAccess(): Boolean = isIndiaRegion()

        @JvmStatic
        fun isTruecallerLoginShown(): Boolean = SharedPrefs.getInstance().getBoolean("TRUECALLER_LOGIN_SHOWN", false)

        @JvmStatic
        fun setTruecallerLoginShown(shown: Boolean) {
            SharedPrefs.getInstance().putBoolean("TRUECALLER_LOGIN_SHOWN", shown)
        }

        @JvmStatic
        fun isFastagBannerShown(): Boolean =
            SharedPrefs.getNonDeletingInstance().getBoolean("FASTAG_BANNER_SHOWN", false)

        @JvmStatic
        fun setFastagBannerShown() {
            SharedPrefs.getNonDeletingInstance().putBoolean("FASTAG_BANNER_SHOWN", true)
        }
    }
}
