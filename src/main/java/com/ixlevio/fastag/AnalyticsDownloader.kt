package com.ixlevio.fastag

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.ixlevio.analytics.AnalyticsLogger

/** Downloads a file into Downloads through the system DownloadManager and logs the download's analytics event. */
class AnalyticsDownloader(context: Context) {

    private val context: Context = context.applicationContext ?: context
    private val downloadIds = mutableListOf<Long>()

    private fun manager(): DownloadManager? =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as? DownloadManager

    fun download(url: String, type: String, fileName: String?, event: String) =
        downloadFile(url, type, fileName, event, false)

    fun trackDownload(url: String, type: String, fileName: String?, event: String) =
        downloadFile(url, type, fileName, event, false)

    fun downloadFile(url: String, type: String, fileName: String?, event: String, notifyOnComplete: Boolean) {
        val manager = manager() ?: return
        val uri = Uri.parse(url)
        val name = fileName ?: uri.lastPathSegment ?: System.currentTimeMillis().toString()
        val request = DownloadManager.Request(uri)
            .setTitle(name)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name)
            .setNotificationVisibility(
                if (notifyOnComplete) DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                else DownloadManager.Request.VISIBILITY_VISIBLE
            )
        if (type == "type_doc_pdf") request.setMimeType("application/pdf")
        downloadIds.add(manager.enqueue(request))
        AnalyticsLogger.logEvent(event)
    }

    /** Stops this downloader's downloads that have not finished; finished files stay. */
    fun cancel() {
        val manager = manager() ?: return
        val unfinished = mutableListOf<Long>()
        for (id in downloadIds) {
            manager.query(DownloadManager.Query().setFilterById(id))?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    if (status != DownloadManager.STATUS_SUCCESSFUL && status != DownloadManager.STATUS_FAILED) {
                        unfinished.add(id)
                    }
                }
            }
        }
        if (unfinished.isNotEmpty()) manager.remove(*unfinished.toLongArray())
        downloadIds.clear()
    }

    /** Forgets this downloader's downloads; it keeps only the application context, so it can download again. */
    fun release() {
        downloadIds.clear()
    }
}
