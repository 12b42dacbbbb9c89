/*
 * Decides when to show an app-rating prompt. release() sets a companion flag for the session.
 * While it is set, recordScreen saves a screen name and posts a sticky FlagError. showIfEligible
 * shows a prompt only when the flag is set, the screen matches the saved one, and five days have
 * passed since the last prompt, or none was ever shown. postRating sends a rating through the API.
 */
package com.ixlevio.initialiser

import android.app.Activity
import android.content.Intent
import com.ixlevio.R
import com.ixlevio.common.activity.AppRatingActivity
import com.ixlevio.errors.FlagError
import com.ixlevio.common.model.RatingPostReqModel
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.dashboard.search.FeatureGatingManager
import com.ixlevio.network.api.ApiService
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus

class RatingManager(private val httpApiService: ApiService) {

    fun release() {
        shownInSession = true
    }

    fun postRating(ratingReq: RatingPostReqModel) {
        httpApiService.postRating(ratingReq).enqueue(RatingPostCallback())
    }

    companion object {

        /**
         * Kept in the companion object, so all instances share it; only showIfEligible turns it
         * back off.
         */
        private var shownInSession: Boolean = false

        fun recordScreen(screen: String) {
            if (shownInSession) {
                SharedPrefs.getInstance().putString("RATING_SCREEN", screen)
                EventBus.getDefault().postSticky(FlagError(true))
            }
        }

        @Synchronized
        fun showIfEligible(activity: Activity?, screen: String) {
            if (activity == null || !shownInSession || !SharedPrefs.getInstance().contains("RATING_SCREEN")) return
            val savedScreen = SharedPrefs.getInstance().getStringOrDefault("RATING_SCREEN", "")
            if (screen != savedScreen) return
            val last = SharedPrefs.getInstance().getLong("LAST_SHOWN", 0)
            val fiveDays = TimeUnit.DAYS.toMillis(5)
            // For example, a prompt last shown three days ago is skipped, one shown six days ago
            // passes, and 0 means never shown.
            if (last == 0L || System.currentTimeMillis() - last >= fiveDays) {
                // Only "VAHAN_INFO" may use the Play review when playstore_rate_us is on; every
                // other case falls back to AppRatingActivity if general_rate_us is on.
                if (screen == "VAHAN_INFO" && FeatureGatingManager.instance.isFeatureEnabled("playstore_rate_us")) {
                    InAppReviewHelper.requestReview(activity)
                } else if (FeatureGatingManager.instance.isFeatureEnabled("general_rate_us")) {
                    activity.startActivity(Intent(activity, AppRatingActivity::class.java))
                    activity.overridePendingTransition(R.anim.slide_in_up, 0)
                }
                // Runs even when neither feature is enabled, so the five-day wait and the session
                // flag reset anyway.
                SharedPrefs.getInstance().putLong("LAST_SHOWN", System.currentTimeMillis())
                shownInSession = false
            }
        }

        fun getSavedScreen(): String? = SharedPrefs.getInstance().getString("RATING_SCREEN", null)
        /**
         * This and clearScreenState remove the same key, after which showIfEligible returns at
         * once.
         */
        fun clearSavedScreen() {
            SharedPrefs.getInstance().remove("RATING_SCREEN")
        }

        fun clearScreenState() {
            SharedPrefs.getInstance().remove("RATING_SCREEN")
        }
    }
}
