/*
 * Handles a notification tap broadcast. It stores an OPENED event for a valid notification id,
 * logs the open, then routes the deeplink extra. If an activity is resumed, the link goes straight
 * to the navigator; otherwise it is saved in shared preferences and the splash screen is
 * restarted.
 */
package com.ixlevio.notification.receivers

import javax.inject.Inject

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.notification.NotificationDataUtil
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationStatusEnum
import com.ixlevio.preferences.SharedPrefs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DeepLinkReceiver : BroadcastReceiver() {
    @Inject
    lateinit var activityNavigator: IntentNavigator

    override fun onReceive(context: Context?, intent: Intent?) {
        intent?.let {
            val notificationId = it.getIntExtra("notification_id", -1)
            // -1 is the default when the extra is absent, so only broadcasts carrying an id get a
            // stored event.
            if (notificationId != -1) {
                context?.let {
                    // The insert runs in GlobalScope and is not awaited, so onReceive carries on
                    // before the row is written.
                    GlobalScope.launch {
                        val notificationEvent = NotificationEvent(
                            notificationId,
                            NotificationStatusEnum.OPENED.status,
                            null
                        )
                        AppDatabase.getDatabase(it).getNotificationEventDao()
                            .insertAll(notificationEvent)
                    }
                }
            }
        }
        NotificationDataUtil.logNotificationOpenedEvent(intent)
        // Injection must come before activityNavigator is read below, since reading the lateinit
        // field earlier throws.
        AppComponentHolder.getInstance().getAppComponent().inject(this)
        val deepLink: String? = intent?.getStringExtra("deeplink")
        if (LocoApplication.getInstance().isActivityResumed) {
            activityNavigator.showMessage(context, deepLink)
        } else {
            // The link is kept under pending_deeplink so it survives the splash restart.
            SharedPrefs.getInstance()
                .putString("pending_deeplink", deepLink)
            activityNavigator.restartSplashFromContext(context)
        }
    }

    companion object {}
}
