/*
 * Posts push notifications and a download-progress notification through Android's
 * NotificationManager. showAndLogNotification logs an analytics event, then calls
 * showPushNotification. That method wraps the payload's page, title and id in a broadcast
 * PendingIntent to DeepLinkReceiver and posts via buildNotification. It then parses meta into
 * MetaData and, for three specific type codes, posts an EventBus event. buildNotification may load
 * an image with Glide before posting, so the post can happen asynchronously.
 * getNotificationManager registers the default channel on every call on Android O and later, so
 * every notify made through it has a channel in place.
 */
package com.ixlevio.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.notification.receivers.DeepLinkReceiver
import java.util.Date
import org.greenrobot.eventbus.EventBus

object LocoNotificationManager {
    const val CHANNEL_NAME = "Important Updates and Alerts"
    private const val CHANNEL_DESCRIPTION =
        "This channel is used to send Important Updates and Alerts"
    const val CHANNEL_ID = "loco_notification_channel_id"
    private const val DOWNLOAD_CHANNEL_NAME = "Important Downloads"
    private const val DOWNLOAD_CHANNEL_DESCRIPTION =
        "This channel is used to notify download progress"
    const val DOWNLOAD_CHANNEL_ID = "loco_download_notification_channel_id"
    const val KEY_PENDING_DEEPLINK = "pending_deeplink"
    /**
     * These three codes are lazy vals, not consts, so the when in checkNotificationType compares
     * them by equality rather than as constant branches.
     */
    private val NOTIF_TYPE_PG_SUCCESS: Int by lazy { 19 }
    private val NOTIF_TYPE_PG_FAILED: Int by lazy { 20 }
    private val NOTIF_TYPE_PG_DELAYED: Int by lazy { 21 }
    /**
     * Fills two builders with the same title, text, icons, sound and tap intent. Only
     * notificationFP is posted, under notificationId, and it lacks the colour settings. Title and
     * message default to empty strings.
     */
    private fun buildNotification(
        pendingIntent: PendingIntent,
        title: String? = "",
        message: String? = "",
        notificationId: Int,
        imageUrl: String?
    ) {
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val largeIcon = BitmapFactory.decodeResource(
            LocoApplication.getInstance().resources,
            R.mipmap.ic_app_launcher
        )
        val notification = NotificationCompat.Builder(LocoApplication.getInstance(), CHANNEL_ID)
            .setLargeIcon(largeIcon)
            .setSmallIcon(getNotificationIcon())
            .setWhen(Date().time)
            .setContentTitle(title)
            .setShowWhen(true)
            .setColorized(false)
            .setColor(ContextCompat.getColor(LocoApplication.getInstance(), (R.color.icon_color)))
            .setAutoCancel(true)
            .setTicker(message)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_SOUND)

        val notificationFP = NotificationCompat.Builder(LocoApplication.getInstance(), CHANNEL_ID)
            .setLargeIcon(largeIcon)
            .setSmallIcon(getNotificationIcon())
            .setWhen(Date().time)
            .setContentTitle(title)
            .setShowWhen(true)
            .setAutoCancel(true)
            .setTicker(message)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setSound(defaultSoundUri)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setDefaults(Notification.DEFAULT_SOUND)

        when {
            // A null or empty URL, or this fixed missing-image path, skips Glide and posts at once
            // with the launcher icon and big-text style.
            !imageUrl.isNullOrEmpty() && (imageUrl != "/images/original/missing.png") -> {
                // Glide loads asynchronously, so the notification appears only when
                // onResourceReady or onLoadFailed runs, after showPushNotification has already
                // returned.
                Glide
                    .with(LocoApplication.getInstance())
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            notification.setLargeIcon(resource)
                            notificationFP.setLargeIcon(resource)
                            // BigPictureStyle replaces BigTextStyle, and bigLargeIcon(null) hides
                            // the large icon in the expanded view so the picture stands alone.
                            notification.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon(null as Bitmap?))
                            notificationFP.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource).bigLargeIcon(null as Bitmap?))
                            getNotificationManager().notify(notificationId, notificationFP.build())
                        }

                        // Nothing to release here, because the bitmap is only handed to the
                        // builders.
                        override fun onLoadCleared(drawable: Drawable?) {

                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed image load still posts the text-only version, so the
                            // notification is not lost.
                            getNotificationManager().notify(notificationId, notificationFP.build())
                        }
                    })

            }
            else -> {
                getNotificationManager().notify(notificationId, notificationFP.build())
            }
        }
    }

    private fun checkNotificationType(notifType: Int) {
        when (notifType) {
            // Any other code posts nothing.
            NOTIF_TYPE_PG_SUCCESS, NOTIF_TYPE_PG_FAILED, NOTIF_TYPE_PG_DELAYED -> {
                EventBus.getDefault().post(
                    NotificationEvent(
                        "NOTIFICATION_PG_RECEIVED"
                    )
                )
            }
        }
    }

    private fun getChannel(
        importance: Int,
        id: String,
        name: String,
        description: String
    ): NotificationChannel {

        val channel = NotificationChannel(id, name, importance)
        channel.description = description
        return channel

    }

    /**
     * On O and later, creating a channel whose id already exists does not add a second one, so
     * repeating this on every call leaves a single default channel.
     */
    fun getNotificationManager(): NotificationManager {
        val notificationManager =
            LocoApplication.getInstance()
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                getChannel(
                    NotificationManager.IMPORTANCE_DEFAULT,
                    CHANNEL_ID,
                    CHANNEL_NAME,
                    CHANNEL_DESCRIPTION
                )
            )
        }

        return notificationManager
    }

    private fun getNotificationIcon(): Int {
        return R.drawable.ic_fp_notif
    }

    /**
     * The notification title, not a type code, is logged as the notification type property, and it
     * goes only to Flurry.
     */
    private fun logNotificationReceivedEvent(locoPushNotification: LocoPushNotification) {
        AnalyticsHub.logEvent(
            AnalyticsKeys.EVENT_NOTIFICATION_RECEIVED,
            EventProperties().putString(AnalyticsKeys.NOTIFICATION_TYPE, locoPushNotification.title),
            AnalyticsHub.AnalyticsService.FLURRY
        )
    }

    /**
     * Logging runs before showing, so the event is recorded even if showing later throws.
     */
    fun showAndLogNotification(notification: LocoPushNotification) {
        logNotificationReceivedEvent(notification)
        showPushNotification(notification)
    }

    fun showPushNotification(notification: LocoPushNotification) {

        // When tapped, the broadcast carries the page under "deeplink", along with the title and
        // the payload id.
        val intent = Intent(LocoApplication.getInstance(), DeepLinkReceiver::class.java).apply {
            putExtra("deeplink", notification.page)
            putExtra(AnalyticsKeys.NOTIFICATION_TYPE, notification.title)
            putExtra("notification_id", notification.id)
        }
        // Current milliseconds truncated to Int serve as both the PendingIntent request code and
        // the notification id. Notifications shown in different milliseconds therefore get
        // separate ids and intents, and FLAG_CANCEL_CURRENT replaces any earlier PendingIntent
        // with the same code.
        val requestId = System.currentTimeMillis().toInt()
        val pendingIntent =
            PendingIntent.getBroadcast(
                LocoApplication.getInstance(),
                requestId,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT
            )

        // Posting happens before meta is parsed, so a meta that fails to parse does not stop the
        // notification, though the exception still reaches the caller.
        buildNotification(
            pendingIntent,
            notification.title, notification.desc,
            requestId, notification.imageUrl
        )

        // The meta string's outer delimiters are dropped and its content is wrapped in braces
        val metaData = Gson().fromJson(
            "{" + (notification.meta?.asString?.substring(1, notification.meta.asString.length - 1) ?: "") + "}",
            MetaData::class.java
        )

        // For a meta string like [\"type\":19], substring gives "type":19 and the braces make
        // {"type":19}, so type is 19. A null meta yields "{}" and an all-null MetaData. A meta
        // string shorter than two characters makes substring throw.
        val type = metaData.type
        // Only a non-null type reaches the EventBus check.
        if (metaData.type != null) {
            checkNotificationType(type!!)
        }
    }

    /**
     * Builds an indeterminate progress bar via setProgress(0, 0, true). The download channel is
     * registered with IMPORTANCE_HIGH on O and later, after the build, which works because the
     * channel is only needed when notify runs. The method returns the same object it posted, so a
     * caller can repost or update it under notificationId.
     */
    fun buildDownloadProcessNotification(title: String, notificationId: Int): Notification {
        val downloadingNotication = NotificationCompat
            .Builder(LocoApplication.getInstance(), DOWNLOAD_CHANNEL_ID)
            .setProgress(0, 0, true)
            .setContentTitle(title)
            .setSmallIcon(getNotificationIcon())
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager().createNotificationChannel(
                getChannel(
                    NotificationManager.IMPORTANCE_HIGH,
                    DOWNLOAD_CHANNEL_ID,
                    DOWNLOAD_CHANNEL_NAME,
                    DOWNLOAD_CHANNEL_DESCRIPTION
                )
            )
        }
        getNotificationManager().notify(notificationId, downloadingNotication)
        return downloadingNotication
    }
}
