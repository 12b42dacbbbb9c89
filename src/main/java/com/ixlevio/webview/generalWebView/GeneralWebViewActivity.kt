/*
 * Shows a web page in a WebView with a toolbar and a loading bar, or passes it to a Chrome tab.
 * onCreate subscribes to the ViewModel's URL LiveData and sets up the WebView, then reads the URL
 * and title from the incoming intent and posts the URL. The observer loads the URL, or shows a
 * toast and finishes when the URL is blank. The title must be read before the toolbar is set up.
 * The back key steps back through the WebView's history before it closes the screen.
 */
package com.ixlevio.webview.generalWebView

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import com.ixlevio.R
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.ToastUtils
import kotlinx.android.synthetic.main.activity_web_general.*

class GeneralWebViewActivity : BaseLocoActivity() {

    private val webViewModel by viewModels<GeneralWebViewModel>()

    /**
     * keeps track of url to load in webview
     */
    var url: String? = null

    /**
     * keeps track of page title
     */
    var title: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the app is not initialised, onCreate stops here, before any layout is set.
        if (!isAppInitialised()) return
        setContentView(R.layout.activity_web_general)

        webViewModel.urlLiveData.observe(this, { url ->
            if (url.isNullOrBlank()) {
                ToastUtils.showShortToast(getString(R.string.invalid_url))
                finish()
            }
            // When the activity is recreated, the surviving ViewModel sends its last URL again.
            // Loading only on a fresh start, or when the WebView has no page, keeps the page that
            // is already shown.
            if (savedInstanceState == null || general_web_view.url == null) {
                general_web_view.loadUrl(url)
            }

        })

        //basic webview setup
        general_web_view.apply {
            settings.javaScriptEnabled = true
            webChromeClient = ProgressChromeClient()
            // Link clicks inside the page go through UrlNavigationClient. It decides whether each
            // link opens in another app or stays in this WebView.
            webViewClient = UrlNavigationClient(activityNavigator)
        }

        // Must run before applyTitle, because it sets title from the deep link or the extras.
        handleIncomingIntent()
        applyTitle()

    }


    private fun handleIncomingIntent() {
        var intentHandled = false
        intent.data?.let { data ->
            if ((data.host == getString(R.string.ixlevio_deeplink_host) &&
                        !data.getQueryParameter("url").isNullOrBlank())) {
                url = data.getQueryParameter("url")

                val handler = data.getQueryParameter("handler")
                if (handler == "chrome") {
                    //CHROME TAB
                    IntentNavigator.openChromeTab(this, false, url, null)
                    finish()
                } else {
                    //WEB VIEW
                    title = data.getQueryParameter("title") ?: getString(R.string.app_name)
                    webViewModel.postUrl(url)
                }
                intentHandled = true
            }
        }

        // Any other intent falls back to the "url" and "title" extras. A missing url reaches the
        // observer as an empty string.
        if (!intentHandled) {
            title = intent?.getStringExtra("title")
            url = intent?.getStringExtra("url")
            webViewModel.postUrl(url)
        }
    }

    private fun applyTitle() {
        //TOOLBAR SETUP
        setupToolbar(title ?: getString(R.string.app_name), true)
    }

    /**
     * Custom chrome client for showing a progress bar
     */
    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // The bar is visible while the page loads and is hidden only once progress reaches
            // 100.
            if (newProgress == 100) {
                general_web_progress_bar.hide()
            } else {
                general_web_progress_bar.show()
            }
        }
    }


    /**
     * handles device back button press
     */
    private fun handleBack() {
        if (general_web_view.canGoBack()) general_web_view.goBack()
        else finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action === KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    handleBack()
                    // Returning true consumes the back key, so the default back handling does not
                    // also close the activity.
                    return true
                }
                else -> {
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onViewBound(view: View) {

    }
}
