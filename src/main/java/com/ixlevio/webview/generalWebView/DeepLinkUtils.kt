package com.ixlevio.webview.generalWebView

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import com.ixlevio.core.helper.log

object DeepLinkUtils {

    /**
     * Checks if the url is intended for another app,
     * uses a list of defined app names which are accepted
     * also uses a target package name attribute , by default
     * its null , pass value only when needed
     */
    fun isAppIntent(
        requestUrl: Uri,
        context: Context?,
        targetPackageName: String? = null
    ): Boolean {

        // Without a context no package lookup is possible, so the URL is treated as not belonging
        // to another app.
        if (context == null) {
            return false
        }

        val appNameList  = listOf("whatsapp", "facebook", "twitter", "linkedin",
            "youtube", "instagram", "dialer" , "maps" , "vending")

        val packageManager = context.packageManager
        // Flags 0 lists every activity that can view this URI; an empty list ends in false.
        val activities = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, requestUrl), 0)

        // The return inside this lambda exits isAppIntent itself, so the first matching activity
        // decides.
        activities.map { item ->
            "isAppIntent:item $item".log()
            "isAppIntent:processName ${item.activityInfo.processName}".log()
            /**
             * Checks for process name or target activity name containing
             * the app name if available in the list
             */
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A substring match, so "maps" accepts any process name that contains it, and a
                // given package name also matches longer names.
                val packageCheck = if(targetPackageName != null) item.activityInfo.processName.contains(targetPackageName)
                else appNameList.stream().anyMatch { appName -> item.activityInfo.processName.contains(appName) }
                if(packageCheck) { return true }
            } else{
                // targetActivity is only set for activity aliases
                val targetActivity = item.activityInfo.targetActivity.orEmpty()
                // An empty targetActivity never contains a non-empty name, so on older versions
                // only activity aliases can match.
                val packageCheck = if(targetPackageName != null) targetActivity.contains(targetPackageName)
                else appNameList.any { appName -> targetActivity.contains(appName) }
                if(packageCheck) { return true }
            }
        }
        return false
    }

    /**
     * prefixes the url with https:// when it has no host part
     */
    fun withScheme(url: String) =
        if (Uri.parse(url).host == null) "https://$url" else url

}
