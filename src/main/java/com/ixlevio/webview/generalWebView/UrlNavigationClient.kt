/*
 * Decides how each link clicked inside the WebView is handled. The link can stay in the WebView,
 * open in another app, open in a Chrome tab, or go to the app's navigator. First it looks for the
 * external-redirect marker and reads the app_name, url and handler query values. Otherwise, the
 * app's own deep-link host loads in place, and links that DeepLinkUtils.isAppIntent matches go to
 * openExternal. Returning true cancels the WebView's own load.
 */
package com.ixlevio.webview.generalWebView

import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixlevio.R
import com.ixlevio.cache.IntentNavigator

/**
 * This class overrides the shouldOverrideUrlLoading Function
 * and determines how a click on url will be handled
 * there are 3 major operations - opening external chrome tab, webview
 * and opening url in some other app linked to that url (like whatsapp , fb etc)
 */
class UrlNavigationClient(
    val activityNavigator: IntentNavigator
) : WebViewClient() {

    /**
     * Sends a browsable VIEW intent in a new task. If starting the activity throws, the URL is
     * loaded in the WebView instead.
     */
    private fun openExternal(view: WebView?, url: Uri) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data = Uri.parse(url.toString())
           view?.context?.startActivity(intent)
        } catch (e: Exception) {
            view?.loadUrl(url.toString())
        }
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With no request, it returns false and the WebView loads the link itself.
        val url = request?.url ?: return false

        val urlString = url.toString()

        // The marker can appear anywhere in the URL. For example,
        // ...?redirect_to_external_link=1&app_name=x&url=y opens y externally. With app_name
        // present but no url, nothing opens, yet the load is still cancelled.
        if (urlString.contains(INTENT_PARAM_EXTERNAL_LINK_CHECK)) {
            val sanitizer = UrlQuerySanitizer(urlString)
            val appName = sanitizer.getValue(PARAM_APP_NAME)
            val finalUrl = sanitizer.getValue("url")
            if (appName != null) {
                finalUrl?.let { openExternal(view, Uri.parse(it)) }
            } else {
                if (sanitizer.getValue("handler") == "chrome") {
                    IntentNavigator.openChromeTab(view?.context, false, finalUrl, null)
                } else {
                    activityNavigator.showMessageIfNotEmpty(view?.context, finalUrl, false)
                }
            }
            return true
        }

        when {
            // The app's own deep-link host returns false, so the page loads inside this WebView.
            url.host == view?.context?.getString(R.string.ixlevio_deeplink_host) -> {
                return false
            }

            DeepLinkUtils.isAppIntent(
                    url, view?.context, null
            ) -> {
                openExternal(view, url)
                return true
            }

            else -> {

            }
        }
        // Every link not matched above loads normally in the WebView.
        return false
    }


    companion object {
        const val INTENT_PARAM_EXTERNAL_LINK_CHECK = "redirect_to_external_link"
        private const val PARAM_APP_NAME = "app_name"
    }
}
