/*
 * Handles FCM callbacks for the app. Each data message is parsed into a LocoPushNotification and
 * recorded in the local database as a NotificationEvent with its outcome. The notification is
 * shown only when the user is logged in, it has a title or description, and it has a page. A new
 * token triggers a background upload and purge of the stored events, a timestamp update and
 * persisting of the token. For a logged-in user, it also registers the token with the backend.
 */
package com.ixlevio.notification.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.db.AppDatabase
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.callback.Callback
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.notification.LocoPushNotification
import com.ixlevio.notification.di.FcmRegistrationManager
import com.ixlevio.notification.model.FailureReasons
import com.ixlevio.notification.model.NotificationEvent
import com.ixlevio.notification.model.NotificationEventDTO
import com.ixlevio.notification.model.NotificationEventDao
import com.ixlevio.notification.model.NotificationStatusEnum
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class LocoFcmListenerService : FirebaseMessagingService() {

    val prefs: SharedPrefs = SharedPrefs.getNonDeletingInstance()

    init {
        // Injection runs in the initializer, so gson, userUtil and fcmHttpApiService are set
        // before any callback uses them.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var userUtil: SessionManager

    @Inject
    lateinit var fcmHttpApiService: FcmRegistrationManager

    /**
     * Set only inside onNewToken's coroutine. onMessageReceived fetches its own DAO instead.
     */
    var notificationEventDao : NotificationEventDao? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        AnalyticsLogger.logEvent("Notification_Received")
        // Messages without a data payload only log the received event.
        if (remoteMessage.data.isNotEmpty()) {
            "Message data payload: ${remoteMessage.data}"
            try {
                // Re-serializes the data map to JSON so Gson can bind its string entries onto
                // LocoPushNotification's fields.
                val jsonString = gson.toJson(remoteMessage.data)
                val pushNotification: LocoPushNotification =
                    gson.fromJson(jsonString, LocoPushNotification::class.java)
                // Starts in the received state. The checks below overwrite state and
                // failure_reason whenever the notification is not shown.
                val  notificationEvent= NotificationEvent(pushNotification.id,NotificationStatusEnum.RECIEVED.status, null)
                if(userUtil.isLoggedIn()) {
                    if (!pushNotification.title.isNullOrBlank() || !pushNotification.desc.isNullOrBlank()) {
                        if(pushNotification.page?.isNotEmpty() == true) {
                            LocoNotificationManager.showAndLogNotification(pushNotification)
                        } else {
                            notificationEvent.state=NotificationStatusEnum.FAILED.status
                            notificationEvent.failure_reason=FailureReasons.PAGE_IS_BLANK.reason
                        }
                    }
                    else{
                        notificationEvent.state=NotificationStatusEnum.FAILED.status
                        notificationEvent.failure_reason=FailureReasons.TITLE_OR_DECS_IS_NULL.reason
                    }
                }
                else{
                    notificationEvent.state=NotificationStatusEnum.FAILED.status
                    notificationEvent.failure_reason=FailureReasons.USER_IS_NOT_LOGGED_IN.reason

                }
                // Stores every parsed message, whether shown or not. A parse or database error is
                // caught and printed, and nothing is stored for that message.
                AppDatabase.getDatabase(LocoApplication.getInstance()).getNotificationEventDao()
                    .insertAll(notificationEvent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        GlobalScope.launch {
            notificationEventDao = AppDatabase.getDatabase(this@LocoFcmListenerService.baseContext).getNotificationEventDao()

            notificationEventDao?.run {
                // Reads getAll() before the upload is queued. An empty list sends nothing.
                fcmHttpApiService.sendNotificationEvents(Callback { },
                    NotificationEventDTO(DeviceUtils.getDeviceId(), getAll())
                )
            }

            // Runs as soon as the upload is queued, without waiting for its result, because the
            // callback passed above is empty.
            notificationEventDao?.deleteAll()

            fcmHttpApiService.saveNotificationEventsUpdateTimestamp(System.currentTimeMillis())

            prefs.putPersistentString("fcm_token", token)

            // The token is stored for every user, but only a logged-in user with a non-empty token
            // gets it registered.
            if (userUtil.isLoggedIn() && token.isNotEmpty()) {
                fcmHttpApiService.registerToken(token)
            }
        }
    }

    companion object
}
