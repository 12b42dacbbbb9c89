/*
 * Drives a payment WebView. It sets up the page and loads the start URL in one of three ways: a
 * plain GET, a POST body, or a formatted payment URL with an auth header. A custom WebViewClient
 * then watches navigation. When the page reaches the status or FASTag result URL, the client opens
 * the matching native result screen and posts a WebViewCloseEvent. Both interception hooks share
 * the redirected flag. WhatsApp links go to the WhatsApp app, and Mobikwik pages are reloaded with
 * the stored auth token.
 */
package com.ixlevio.webview

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.ixlevio.R
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.animation.indicators.LoadingIndicatorView
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.preferences.SharedPrefs

import okhttp3.OkHttpClient
import okhttp3.Request

import org.greenrobot.eventbus.EventBus

import java.net.URLEncoder

/**
 * An amount of null or -1.0 means no payment URL is built; postData is only used in that case.
 */
class WebViewController(
        private val view : View,
        private val url: String?,
        val postData: String?,
        val amount: Double?,
) {

    /**
     * Looked up on every access, so each use finds the WebView with id web_tnc inside the given
     * view.
     */
    val webView: WebView
        get() = view.findViewById<WebView>(R.id.web_tnc);

    private val statusUrl = "https://fleetapp.example/pg_check_status"
    private val fastagUrl = "https://www.fleetapp.example/razorpay/apply_fastag"
    private val mobikwikUrl = "fleetapp.example/expenses/payments/mobikwik"
    private val authHeaderName = "Authorization"
    private val orderIdParam = "order_id"
    private val invoiceIdParam = "invoice_id"

    // Set once so that the result screen is opened only a single time
    private var redirected = false

    /**
     * Settings and client are installed before the first load so JavaScript and the interception
     * hooks apply to the initial page; nothing loads when url is null.
     */
    init {
        setupWebView()
        setupClient()

        if (url != null) {
            if (amount == null || amount == -1.0) {
                loadPostOrUrl(url, postData)
            } else {
                // Example: amount 250.0 enters the pg_url_string format as the text "250.0"
                // together with the base url, and the request carries the Authorization header.
                loadUrlWithHeaders(buildPaymentUrl(url, amount), buildAuthHeaders())
            }
        }
    }

    companion object {}

    private fun buildPaymentUrl(baseUrl: String, amount: Double) =
            String.format(getPhrasedString(R.string.pg_url_string), baseUrl, amount.toString())

    /**
     * Builds a new map on each call, holding the token stored under authentication_token.
     */
    private fun buildAuthHeaders(): MutableMap<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers[authHeaderName] = SharedPrefs.getInstance().getString("authentication_token", "")
        return headers
    }

    /**
     * Without data this is a plain GET; with data the string is posted as its UTF-8 bytes.
     */
    private fun loadPostOrUrl(baseUrl: String, data: String?) {
        if (data == null) {
            loadUrl2(baseUrl)
        } else {
            postUrlBody(baseUrl, data)
        }
    }

    private fun postUrlBody(baseUrl: String, data: String) =
            webView.postUrl(baseUrl, data.toByteArray())

    private fun loadUrlWithHeaders(baseUrl: String, headers: MutableMap<String, String>) =
            webView.loadUrl(baseUrl, headers)

    private fun loadUrl2(baseUrl: String) = webView.loadUrl(baseUrl)

    private fun setupWebView() {
        val settings = webView.settings
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        settings.userAgentString = ""
    }

    // Replays payment page requests with the auth header; the WebView still loads the page itself
    private fun postPaymentRequest(url: String?): WebResourceResponse? {
        // Only URLs containing both "amount" and "showMobile" and sharing the page's host are sent
        // again, synchronously through OkHttp wrapped by Firebase Performance. The response is not
        // read and any exception is swallowed, so the result is always null.
        try {
            url?.let {
                if (it.contains("amount") && url.contains("showMobile") && hasPageHost(it)) {
                    val client = OkHttpClient()
                    FirebasePerfOkHttpClient.execute(
                            client.newCall(Request.Builder().url(url).addHeader(authHeaderName,
                            SharedPrefs.getInstance().getString("authentication_token", ""))
                            .build())
                    )
                }

            }
        } catch (e: Exception) {
        }

        return null
    }

    private fun hasPageHost(target: String): Boolean {
        val pageHost = url?.let { Uri.parse(it).host } ?: return false
        return Uri.parse(target).host.equals(pageHost, ignoreCase = true)
    }

    private fun isMobikwikRequest(uri: Uri): Boolean {
        val host = uri.host ?: return false
        val expectedHost = mobikwikUrl.substringBefore('/')
        val expectedPath = "/" + mobikwikUrl.substringAfter('/')
        val hostMatches = host.equals(expectedHost, ignoreCase = true) ||
                host.endsWith(".$expectedHost", ignoreCase = true)
        return hostMatches && (uri.path ?: "").startsWith(expectedPath)
    }

    /**
     * Opens the status screen (with a null context when view is null), then posts CLOSE_WEB_VIEW
     * on the default EventBus for subscribers to act on.
     */
    private fun handleStatusRedirect(view: WebView?, orderId: String) {
        IntentNavigator().openPaymentStatus(view?.context, orderId)
        EventBus.getDefault().post(WebViewCloseEvent("CLOSE_WEB_VIEW"))
    }

    /**
     * Same sequence as handleStatusRedirect, for the FASTag status screen keyed by invoice id.
     */
    private fun handleFastagRedirect(view: WebView?, invoiceId: String) {
        IntentNavigator().openFastagPaymentStatus(view?.context, invoiceId)
        EventBus.getDefault().post(WebViewCloseEvent("CLOSE_WEB_VIEW"))
    }

    private fun setupClient() {
        webView.setWebViewClient(object: WebViewClient() {
            // Together with onPageStarted this hides the WebView behind the indicator while each
            // page loads.
            override fun onPageFinished(view: WebView, url: String) {
                setLoading(false)
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                setLoading(true)
                super.onPageStarted(view, url, favicon)
            }

            // This String overload only acts at or below Lollipop; newer devices go through the
            // WebResourceRequest overload below.
            override fun shouldInterceptRequest(view: WebView?, urlStr: String?): WebResourceResponse? {
                var resourceResponse: WebResourceResponse? = null
                "shouldInterceptRequest : $urlStr"
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    // Checking redirected here and in shouldOverrideUrlLoading means a result URL
                    // seen by both hooks opens the screen once.
                    if (urlStr?.contains(statusUrl) == true && !redirected) {
                        redirected = true
                        val orderId = urlStr.toString().split("=")[1]
                        handleStatusRedirect(view, orderId)
                    } else if (urlStr?.contains(fastagUrl) == true && !redirected) {
                        redirected = true
                        val invoiceId = urlStr.toString().split("=")[1]
                        handleFastagRedirect(view, invoiceId)
                    }

                    // Runs for every request on this path, result URLs included, and yields null
                    // so the WebView loads the resource itself.
                    resourceResponse = postPaymentRequest(urlStr)
                }
                return resourceResponse
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {

                // WhatsApp links never load in the WebView: the load stops and the phone and text
                // parameters become an api.whatsapp.com send link for the WhatsApp package.
                if (url.startsWith("whatsapp://")) {

                    view.findViewById<WebView>(R.id.web_tnc).stopLoading()

                    val packageName = "com.whatsapp"

                    try {
                        val uri: Uri = Uri.parse(url)
                        val text = uri.getQueryParameter("text")
                        val phoneNumber =  uri.getQueryParameter("phone")
                        val sendIntent = view.context.packageManager
                        val i = Intent(Intent.ACTION_VIEW)
                        try {
                            // The text is URL-encoded as UTF-8 and the phone is inserted as is.
                            // The intent starts only when an activity in that package resolves it.
                            val url = "https://api.whatsapp.com/send?phone=$phoneNumber&text=" + URLEncoder.encode(text, "UTF-8")
                            i.setPackage(packageName)
                            i.data = Uri.parse(url)
                            if (i.resolveActivity(sendIntent) != null) {
                                view.context.startActivity(i)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        return true
                    } catch (e: ActivityNotFoundException) {
                    }

                    // Opens the WhatsApp store page through a market: link, or the web store URL
                    // if that throws.
                    try {
                        val i = Intent(Intent.ACTION_VIEW)
                        i.data = Uri.parse("market://details?id=$packageName")
                        view.context.startActivity(i)
                    } catch (e: Exception) {
                        val i = Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                        view.context.startActivity(i)
                    }

                    return true
                }

                // Status and FASTag result URLs return true, so the WebView never loads them. The
                // id comes from the order_id or invoice_id parameter, and no screen opens when it
                // is absent, though redirected is still set.
                return if (url.startsWith(statusUrl)) {
                    "should not load $url"
                    val uri = Uri.parse(url)
                    if (!redirected) {
                        redirected = true
                        if (uri != null) {
                            val invoiceId = uri.getQueryParameter(orderIdParam)
                            if (invoiceId != null) {
                                handleStatusRedirect(view, invoiceId)
                            }
                        }
                    }
                    true
                } else if (url.startsWith(fastagUrl)) {
                    "url.startsWith $url"
                    val uri = Uri.parse(url)
                    if (!redirected) {
                        redirected = true
                        if (uri != null) {
                            val invoiceId = uri.getQueryParameter(invoiceIdParam)
                            if (invoiceId != null) {
                                handleFastagRedirect(view, invoiceId)
                            }
                        }
                    }
                    true
                } else if (isMobikwikRequest(Uri.parse(url))) {
                    view.loadUrl(url, buildAuthHeaders())
                    true
                } else {
                    // Every other URL is loaded explicitly and false is returned.
                    view.loadUrl(url)
                    false
                }

            }

            override fun shouldInterceptRequest(
                    view: WebView?,
                    request: WebResourceRequest
            ): WebResourceResponse? {
                // Above Lollipop, Mobikwik requests get the token written into the request's
                // header map before the default handling, whose result is returned unchanged.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (isMobikwikRequest(request.url)) {
                        request.requestHeaders?.put(
                                authHeaderName, SharedPrefs.getInstance().getString("authentication_token", ""))
                        "Referer : " + request.requestHeaders
                    }

                }
                return super.shouldInterceptRequest(view, request)
            }
        })
    }

    /**
     * Shows the indicator and hides the WebView while loading, and the reverse when done.
     */
    fun setLoading(loading: Boolean) {
        view.findViewById<LoadingIndicatorView>(R.id.progress_bar).applyVisibility(loading)
        webView.applyVisibility(!loading)
    }
}
