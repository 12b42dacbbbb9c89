/*
 * Hosts a web page inside a WebViewController and routes deep links, event-bus messages and the
 * back key around it. A normal launch reads the URL, title, post data and amount from intent
 * extras in onCreate and binds the layout, and binding leads to onViewBound building the
 * controller. A launch whose intent data has a host skips that step, and handleDeepLink takes over
 * in onStart. Event-bus subscriptions last from onStart to onStop and can reload a new URL or
 * close the screen. The time between onStart and onStop is logged as an analytics event.
 */
package com.ixlevio.webview

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.helper.applyThemeToolbar
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.deeplink.DeepLinkEvent
import com.ixlevio.deeplink.DeepLinkHandler
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WebViewActivity : BaseLocoActivity() {

    /**
     * Null until onViewBound runs; while it is null, the back key falls through to finish.
     */
    private var webViewHolder: WebViewController? = null

    private var url: String? = null
    /**
     * Assigned by readIntentExtras or openUrl, each time before setContentViewAndBind, because
     * onViewBound reads it.
     */
    private lateinit var title: String
    private var postData: String? = null
    /**
     * Set in onStart and read in onStop, so each visible period is measured separately.
     */
    private var startTime: Long = 0L
    private var amount: Double? = null

    /**
     * Logs elapsed milliseconds since onStart, e.g. onStart at 1000 and onStop at 6000 gives 5000
     * under the time-spent key; afterwards the hub's user identifier is overwritten with "Top
     * Stories".
     */
    private fun trackTimeSpent() {
        val eventName =
            AnalyticsKeys.getEventName()
        val userIdentifier = AnalyticsHub.instance.userIdentifier
        val timeSpent = System.currentTimeMillis() - startTime
        val timeSpentProperties =
            EventProperties().putLong(
                AnalyticsKeys.getTimeSpentKey(),
                timeSpent
            )
        timeSpentProperties.let { properties ->
            AnalyticsEvents.logEventWithOptionalProps(
                eventName,
                userIdentifier,
                properties
            )
            AnalyticsHub.instance.userIdentifier = "Top Stories"
        }
    }

    private fun readIntentExtras() {
        url = intent.getStringExtra("url")
        title =
            intent.getStringExtra("title") ?: getString(R.string.app_name)
        postData =
            intent.getStringExtra("post_data")
        // getDoubleExtra returns a primitive, so amount is never null after this; -1.0 marks a
        // missing extra.
        amount =
            intent.getDoubleExtra("amount", -1.0)
    }

    /**
     * Runs on every onStart and acts only when the URI host contains the app's deep-link host.
     * finish only schedules closing, so the intent still reaches DeepLinkHandler after a Chrome
     * tab is opened.
     */
    private fun handleDeepLink() {
        intent?.data?.let { uri ->
            if (uri.host?.contains(getString(R.string.ixlevio_deeplink_host)) == true) {
                val handler = uri.getQueryParameter("handler")
                if (handler?.contains("chrome") == true) {
                    IntentNavigator.openChromeTab(
                            this,
                            false,
                            uri.getQueryParameter("url"),
                            null
                    )
                    finish()
                }
                DeepLinkHandler.handleWebViewLink(intent)
            }
        }
    }

    /**
     * Left empty; deep links go through handleDeepLink and the event bus instead.
     */
    override fun checkDeepLinkAndRedirect() {
    }

    /**
     * Rebinding the layout triggers onViewBound, which builds a new controller with this URL while
     * keeping the earlier postData and amount.
     */
    private fun openUrl(newUrl: String, newTitle: String) {
        url = newUrl
        title = newTitle
        setContentViewAndBind(R.layout.web_view_layout, R.id.parent_coordinator_layout)
    }

    private fun applyStatusBarColor() {
        // status bar coloring: only for lollipop(21) onwards
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimaryDark)
        }
    }

    private fun initToolbar() {
        // With no toolbar, no styling is applied.
        getToolbar()?.let { toolbar ->
            setSupportActionBar(toolbar)
            toolbar.title = title
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            toolbar.setNavigationOnClickListener {
                onBackPressed()
            }

            toolbar.applyThemeToolbar()
        }
    }

    override fun onPreBind() {}

    override fun onViewBound(view: View) {
        setupToolbar(title, true)
        webViewHolder = WebViewController(view, url, postData, amount)
        // Runs after setupToolbar, so its title, colours and navigation listener take precedence.
        initToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null or blank host means a plain launch; with a host, no layout is bound here.
        if (intent?.data?.host.isNullOrBlank()) {
            readIntentExtras()
            setContentViewAndBind(R.layout.web_view_layout, R.id.parent_coordinator_layout)
        }

        applyStatusBarColor()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceived(eventBus: DeepLinkEvent) {
        when(eventBus.message) {
            "web_view" -> {
                (eventBus.`object` as? Uri)?.apply {
                    val newUrl = getQueryParameter("url")
                    val newTitle = getQueryParameter("title")
                    // Both query parameters must be non-empty, otherwise the event is ignored.
                    if (!newUrl.isNullOrEmpty() && !newTitle.isNullOrEmpty()) {
                        openUrl(newUrl, newTitle)
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeepLinkReceived(eventBus: WebViewCloseEvent) {
        when(eventBus.message) {
            "CLOSE_WEB_VIEW" -> {
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the down action is handled, so the key-up does not trigger a second navigation.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    val webView = webViewHolder?.webView
                    if (webView?.canGoBack() == true) {
                        webView.goBack()
                    } else {
                        // An amount of 250.0 shows the payment-failed toast; the -1.0 default
                        // shows none.
                        if ((amount ?: 0.0) > 0) ToastUtils.showShortToast(getString(R.string.payment_failed))
                        finish()
                    }
                    // Returning true consumes the key so the default back handling does not also
                    // run.
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
        registerEventBus(this)

        handleDeepLink()
    }

    override fun onStop() {
        super.onStop()
        // Logged before unregistering, while startTime still holds this session's start.
        trackTimeSpent()
        unregisterEventBus(this)
    }
}
