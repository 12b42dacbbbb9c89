/*
 * Keeps process-wide state for one in-app notification: the current notification, the dismissed
 * and active flags, and a countdown published as text through LiveData. shouldShowCampaign
 * separately limits how often a campaign is shown, using a per-campaign display counter kept in
 * SharedPrefs. isTriggeredOnScreen combines the notification, the dismissed flag and a feature
 * gate. startCountdown starts at most one timer until reset or setTimerStarted(false) clears the
 * flag.
 */
package com.ixlevio.dashboard.search

import android.os.CountDownTimer
import androidx.lifecycle.MutableLiveData
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.landing.dashboard.model.InAppNotifResponse

object InAppNotifManager {

    private var currentNotif: InAppNotifResponse? = null
    private var dismissed = false
    private var active = false
    private var timerStarted = false
    private var messageLiveData = MutableLiveData<String>()
    private var lastUpdated = System.currentTimeMillis()

    /**
     * A new campaign id resets the stored count and is always shown; otherwise the campaign shows
     * while the stored count is below the limit, and a null limit never passes. Each showing
     * increments the count, so with a limit of 2 the calls show, show, then stop once the count
     * reaches 2.
     */
    fun shouldShowCampaign(campaignId: Int?, campaignShowCount: Int?): Boolean {
        val storedCampaignId = SharedPrefs.getInstance().getInt("campaign_id", -1)
        var campaignShownCount = SharedPrefs.getInstance().getInt("campaign_shown", 0)
        var shouldShowCampaign = false
        when {
            storedCampaignId != campaignId -> {
                SharedPrefs.getInstance().putInt("campaign_id", campaignId ?: -1)
                SharedPrefs.getInstance().putInt("campaign_shown", 0)
                campaignShownCount = 0
                shouldShowCampaign = true
            }
            campaignShownCount < (campaignShowCount ?: -1) -> shouldShowCampaign = true
        }
        if (shouldShowCampaign)
            SharedPrefs.getInstance().putInt("campaign_shown", campaignShownCount + 1)
        return shouldShowCampaign
    }

    fun getCurrentNotif() = currentNotif

    /**
     * Also requires the general_in_app_notif gate, which is not in the default feature list.
     */
    fun isTriggeredOnScreen(ordinal: Int): Boolean = currentNotif?.triggerScreens?.contains(ordinal) == true
            && !isDismissed() && FeatureGatingManager.instance.isFeatureEnabled("general_in_app_notif")

    fun getMessageLiveData() = messageLiveData

    fun getLastUpdated() = lastUpdated

    fun isActive() = active

    fun isDismissed() = dismissed

    /**
     * Clearing the notification here also refreshes lastUpdated.
     */
    fun reset() {
        active = false
        dismissed = false
        setCurrentNotif(null)
        timerStarted = false
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun setCurrentNotif(newNotif: InAppNotifResponse?) {
        currentNotif = newNotif
        lastUpdated = System.currentTimeMillis()
    }

    fun setDismissed(dismissed: Boolean) {
        this.dismissed = dismissed
    }

    fun setTimerStarted(timerStarted: Boolean) {
        this.timerStarted = timerStarted
    }

    fun startCountdown(millis: Long) {
        // Later calls do nothing while the flag stays set, so only one timer is started.
        if (!timerStarted) InAppCountdownTimer(millis).start()
        timerStarted = true
    }

    class InAppCountdownTimer(millisInFuture: Long) :
        CountDownTimer(millisInFuture, 1000) {
        /**
         * Posts the whole seconds left once per second; postValue works from any thread. When the
         * timer finishes, "X" is posted in place of a number.
         */
        override fun onTick(millisUntilFinished: Long) {
            getMessageLiveData().postValue((millisUntilFinished / 1000).toString())
        }

        override fun onFinish() {
            getMessageLiveData().postValue("X")
        }
    }

}
