/*
 * Routes a link string to a screen. Text that is not a web URL is ignored. A URL whose host
 * differs from the app's deep-link host goes to any external app that can view it. A URL on that
 * host is mapped by its path to one of the app's activities or web openers. String resources are
 * read through the application instance, while activities are started from the context passed in.
 */
package com.ixlevio.deeplink

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_BROWSABLE
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.util.Patterns
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.detailpages.DetailPageActivity
import com.ixlevio.landing.landingdashboard.LandingActivity
import com.ixlevio.requestform.RequestFormActivity
import com.ixlevio.user.data.UserPropertyActivity
import com.ixlevio.vehicle1.activity.VehicleDetailActivity
import com.ixlevio.webview.WebViewActivity

class DeepLinkHandler2(
    val context: Context
) {
    /**
     * Used only to read string resources for the host and path names; activities are started
     * through the constructor's context instead.
     */
    private val appContext = LocoApplication.getInstance()

    /**
     * Starts the chosen activity with the full deep-link URI as its data. FLAG_ACTIVITY_NEW_TASK
     * is needed because context may not be an Activity, and Android refuses to start an activity
     * from a non-Activity context without it.
     */
    private fun launchActivity(uri: Uri, cls: Class<*>) {
        val intent = Intent(context, cls)
            .also {
                it.data = uri
                it.putExtra(EXTRA_DECODED_LINK, true)
                it.flags = FLAG_ACTIVITY_NEW_TASK
            }
        context.startActivity(intent)
    }

    /**
     * Does nothing for null or empty text, or for text that Patterns.WEB_URL does not match in
     * full; a URL with extra words around it is dropped.
     */
    fun handleLink(message: String?) {
        if (message.isNullOrEmpty()) return
        val pattern = Patterns.WEB_URL
        if (!pattern.matcher(message).matches()) return

        val linkUri = Uri.parse(message)
        val deeplinkHost =
            appContext.getString(R.string.ixlevio_deeplink_host)
        // The host comparison is exact, so a link on any other host, or with no host, takes the
        // external branch.
        if (linkUri.host != deeplinkHost) {
            val intent =
                Intent().apply {
                    action =
                        ACTION_VIEW
                    addCategory(
                        CATEGORY_BROWSABLE
                    )
                    flags =
                        FLAG_ACTIVITY_NEW_TASK
                    data =
                        Uri.parse(
                            message
                        )
                }.takeIf {
                    it.resolveActivity(
                        context.packageManager
                    ) != null
                }
            intent?.let { context.startActivity(it) }
        } else {
            // Load the deeplink content.
            when {
                // The web path must match exactly, unlike the substring tests below; a longer path
                // falls into the else branch.
                linkUri.path == appContext.getString(
                    R.string.deeplink_web
                ) -> {
                    val handler =
                        linkUri.getQueryParameter(
                            "handler"
                        )
                    // Without a handler query parameter nothing is opened. An absent url parameter
                    // is passed on as null.
                    handler?.let {
                        val url =
                            linkUri.getQueryParameter(
                                "url"
                            )
                        when (it) {
                            "chrome" -> {
                                IntentNavigator.openChromeTab(
                                    context,
                                    false,
                                    url,
                                    null
                                )
                            }
                            "webview" -> {
                                IntentNavigator.openWebPage(
                                    context,
                                    url,
                                    null
                                )
                            }
                            else -> {
                                // Any other handler value opens WebViewActivity with the whole
                                // link URI, not just the url parameter.
                                launchActivity(
                                    linkUri,
                                    WebViewActivity::class.java
                                )
                            }
                        }
                    }
                }
                else -> {
                    // A link with no path launches nothing. Otherwise the branches are tested top
                    // to bottom with contains, and the first match wins. A path containing two of
                    // these strings goes to the earlier branch, so moving a branch can change
                    // routing. Unmatched paths fall back to LandingActivity.
                    linkUri.path?.let { path ->
                        launchActivity(
                            linkUri,
                            when {
                                path.contains(appContext.getString(R.string.deeplink_market)) ->
                                    RequestFormActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_apply_fastag)) ->
                                    LandingActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_hometab)) ->
                                    LandingActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_service_dialog)) ->
                                    LandingActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_fastag)) ->
                                    DetailPageActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_vehicle_passbook)) ->
                                    VehicleDetailActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_vehicle)) ->
                                    VehicleDetailActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_history_passbook)) ->
                                    VehicleDetailActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_pg_status)) ->
                                    DashboardActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_yes_wallet)) -> {
                                    DashboardActivity::class.java
                                }

                                path.contains(appContext.getString(R.string.deeplink_kyc)) ->
                                    UserPropertyActivity::class.java

                                path.contains(appContext.getString(R.string.deeplink_maintenance)) -> {
                                    LandingActivity::class.java
                                }
                                else ->
                                    LandingActivity::class.java
                            }
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Key of the boolean extra that launchActivity sets to true on every intent it starts.
         */
        private const val EXTRA_DECODED_LINK = "DECODED_LINK"
    }
}
