/*
 * Turns a passbook report token into a downloaded PDF. onStartCommand reads DOWNLOAD_TOKEN, posts
 * a preparing notification and polls fetchDownloadUrl on the IO dispatcher. Replies arrive as
 * WalletException events on the event bus, which is registered from onCreate to onDestroy. A
 * success event downloads the file through AnalyticsDownloader, and success or failure then calls
 * stopSelf. onDestroy clears the isDownloading flag, the notification and the polling job.
 */
package com.ixlevio.wallet

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.ixlevio.R
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.fastag.AnalyticsDownloader
import com.ixlevio.notification.LocoNotificationManager
import com.ixlevio.wallet.exceptions.WalletException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Background service that polls for a passbook report's download URL
 * and downloads the report once the URL is available
 */
class PassbookDownloadService : Service() {

    /**
     * A static flag readable from Java. Only this service writes it: true on each start command
     * and false on destroy.
     */
    companion object {
        @JvmStatic
        var isDownloading = false
            private set
    }

    @Inject
    lateinit var passbookDownloadRepository: PassbookService

    private var downloadJob: Job? = null
    private var notificationId: Int? = null

    /**
     * Lazy, so applicationContext is read only on first use, after the service is attached. The
     * JvmName keeps the property getter from clashing with the private getRepository() on the JVM.
     */
    @get:JvmName("lazyRepository") private val repository by lazy { AnalyticsDownloader(applicationContext) }

    /**
     * Injection runs in the constructor, so passbookDownloadRepository is set before any lifecycle
     * call uses it.
     */
    init {
        injectDependencies()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        registerEventBus(this)
        super.onCreate()
    }

    override fun onDestroy() {
        unregisterEventBus(this)
        isDownloading = false
        cancelPendingWork()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEvent(event: WalletException) {
        when (event.message) {
            "response_success_get_passbook_url" -> {
                handleDownloadUrlSuccess(event.`object` as String)
                // stopSelf leads to onDestroy, which cancels the polling loop and the preparing
                // notification.
                stopSelf()
            }

            "response_failure_get_passbook_url" -> {
                ToastUtils.showShortToast(resources.getString(R.string.download_failure))
                stopSelf()
            }
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // The id comes from the current time in milliseconds, cut down to Int. Each start command
        // overwrites it, and onDestroy cancels the notification with the id held at that time.
        notificationId = System.currentTimeMillis().toInt()
        isDownloading = true

        val token = intent?.getStringExtra("DOWNLOAD_TOKEN")
        startStatusPolling(token)

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Starts polling for download URL with token
     */
    private fun startStatusPolling(token: String?) {
        // A null token starts neither the notification nor the polling.
        token?.let { downloadToken ->
            LocoNotificationManager.buildDownloadProcessNotification(
                getString(R.string.notification_preparing),
                notificationId ?: System.currentTimeMillis().toInt()
            )

            // Polls up to 60 times, 3 seconds apart
            downloadJob = CoroutineScope(Dispatchers.IO).launch {
                // The loop never reads results. It ends early only when cancelDownloadJob cancels
                // it, for example after a result event leads to stopSelf and onDestroy. With no
                // such event it stops after 60 calls, about 180 seconds.
                repeat(60) {
                    passbookDownloadRepository.fetchDownloadUrl(downloadToken)
                    delay(3000L)
                }
            }
        }
    }

    private fun cancelPendingWork() {
        cancelNotification()
        cancelDownloadJob()
    }

    private fun cancelNotification() {
        notificationId?.let {
            LocoNotificationManager.getNotificationManager().cancel(it)
        }
    }

    private fun cancelDownloadJob() {
        if (downloadJob?.isActive == true) {
            downloadJob?.cancel()
        }
    }

    private fun injectDependencies() {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    private fun getRepository(): AnalyticsDownloader {
        return repository
    }

    /**
     * Handles successful download URL retrieval 
     */
    private fun handleDownloadUrlSuccess(url: String) {
        // The current time goes into the file name through the passbookreport_filename format
        // string.
        val formattedDate = TimeUtils.formatDateTime(System.currentTimeMillis().toString())
        getRepository().downloadFile(
            url,
            "type_doc_pdf",
            resources.getString(R.string.passbookreport_filename, formattedDate),
            "event_download_pdf_view",
            true
        )
    }
}
