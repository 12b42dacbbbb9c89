/*
 * Runs a licence lookup inside a WebView. The page loads with JavaScript enabled and an app
 * bridge, and after each load the injected scripts hide page chrome and route clicks on a Check
 * span back into the bridge. That callback posts a run_data_scrap_task event on the default
 * EventBus. This object receives the event on the main thread and injects a script that reads the
 * result tables and passes the fields to logData. When the text shows a current licence, the
 * fields become an AfterScrapConfig and a summary view with a phone-number save form replaces the
 * WebView; release must be called to leave the bus.
 */
package com.ixlevio.webview.drivinglicense

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.binding.WebViewDriverScrapBinding
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.core.worker.BackgroundWorker
import com.ixlevio.interpolator.OscillatingInterpolator
import com.ixlevio.permissions.PermissionsManager
import com.ixlevio.webview.drivinglicense.model.AfterScrapConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrivingLicenseVerifier(
    val context: Context,
    val binding: WebViewDriverScrapBinding,
    url: String?
) {
    /**
     * Set only by JsBridge.logData after a successful scrape; showAfterScrapView and the save
     * button both read it, so they depend on that scrape having happened first.
     */
    private lateinit var afterScrapConfig: AfterScrapConfig
    private val className = DrivingLicenseVerifier::class.java.name
    /**
     * Host of the starting URL, used by isExpectedPage to ignore bridge calls from other sites;
     * null when no URL was given, which makes every page unexpected.
     */
    private val expectedHost: String? = url?.let { Uri.parse(it).host }
    /**
     * Allows one automatic reload per failed main-frame load; only resetVerification clears it
     * again.
     */
    private var reloadedAfterError = false
    /**
     * Counts delayed re-scrapes in logData while the result does not yet show a current licence;
     * each Check click resets it to zero.
     */
    private var scrapRetries = 0

    /**
     * The bridge and client are installed before loadUrl so the first page load already injects
     * the scripts and can reach the bridge.
     */
    init {
        registerEventBus(this)
        setupWebView()
        setupWebViewClient()
        loadUrl(url)
        setupClickListeners()
    }

    /**
     * Bounces the disc image with an oscillating interpolator built from integer resources, then
     * rotates the tick image once the bounce ends.
     */
    private fun startBounceAnimation() {
        val bounceAnimation = AnimationUtils.loadAnimation(context, R.anim.bounce_animation)
        bounceAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(it: Animation) {
            }

            override fun onAnimationEnd(it: Animation) {
                binding.driverVerificationBinding.tick.animate()
                    .rotation(
                        context.resources.getInteger(R.integer.tick_image_rotation_angle).toFloat()
                    )
                    .setDuration(
                        context.resources.getInteger(R.integer.tick_image_rotation_duration).toLong()
                    )
                    .start()
            }

            override fun onAnimationRepeat(it: Animation) {
            }
        })
        val interpolator = OscillatingInterpolator(
            context.resources.getInteger(R.integer.tick_image_rotation_amplitude).toDouble(),
            context.resources.getInteger(R.integer.tick_image_rotation_frequency).toDouble()
        )
        bounceAnimation.interpolator = interpolator
        binding.driverVerificationBinding.discImage.startAnimation(bounceAnimation)
    }

    /**
     * The progress bar is visible exactly while the WebView is hidden, and the reverse.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.applyVisibility(isLoading)
        binding.tncWebView.applyVisibility(!isLoading)
    }

    private fun setupWebViewClient() {
        binding.tncWebView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                setLoading(true)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                setLoading(false)
                // Scripts are injected after every finished load, reloads included, because each
                // navigation discards earlier DOM changes and the click handler.
                injectScripts()
                super.onPageFinished(view, url)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Subresource failures are ignored; a failing main frame is reloaded once, so a
                // second failure leaves the error page until the user verifies again.
                if (request.isForMainFrame && !reloadedAfterError) {
                    reloadedAfterError = true
                    reloadWebView()
                }
            }
        }
    }

    private fun setupWebView() {
        binding.tncWebView.settings.apply {
            javaScriptEnabled = true
        }
        // Exposes JsBridge to page scripts as the global object app, which the injected scripts
        // call for makeToast and logData.
        binding.tncWebView.addJavascriptInterface(JsBridge(), "app")
    }

    private fun loadUrl(url: String?) {
        url?.let {
            binding.tncWebView.loadUrl(url)
        }
    }

    // Hides the page's navigation elements and hooks its "Check" button to the app bridge.
    private fun injectScripts() {
        val hideAllRedundantElementsJS =
            "javascript:$('.skip-navigation-section,.logo-header-section,.navbar>.container," +
                    ".vahan-footer-section,.navigation-background-nav,.navbar-header,.navbar-default," +
                    ".borderstyle,.header-main').css({'display':'none'});\n" +
                    "$('nav').css('cssText',\"display: none !important;\" );"
        binding.tncWebView.loadUrl(hideAllRedundantElementsJS)

        // The text callback calls app.makeToast once per #mymain element, so if the page has no
        // such element a Check click never starts a scrape; like the script above, it relies on
        // the page providing jQuery as $.
        val makeToastJS =
            "javascript:$('span:contains(\"Check\")').click(function () {\n" +
                    "$( \"#mymain\" ).text(function( index ) {\n" +
                    "app.makeToast(\"Toast displayed\");});\n" +
                    "});"
        binding.tncWebView.loadUrl(makeToastJS)
    }

    private fun reloadWebView() {
        binding.tncWebView.reload()
    }

    private fun isExpectedPage(pageUrl: String?): Boolean {
        val host = pageUrl?.let { Uri.parse(it).host } ?: return false
        return expectedHost != null && host.equals(expectedHost, ignoreCase = true)
    }

    /**
     * Returns from the summary to the WebView and reloads it for a fresh lookup, restoring the
     * single error reload; save controls show only for writable driver permissions.
     */
    private fun resetVerification() {
        binding.driverVerificationBinding.discImage.clearAnimation()
        reloadedAfterError = false
        reloadWebView()
        binding.tncWebView.show()
        binding.afterScrapLayout.hide()
        binding.driverVerificationBinding.phoneNumberLayout.hide()
        binding.driverVerificationBinding.saveLayout.applyVisibility((PermissionsManager.getDriverPermissions()?.isWritable == true))
        binding.driverVerificationBinding.addDriverText.applyVisibility((PermissionsManager.getDriverPermissions()?.isWritable == true))
        AnalyticsLogger.logEvent("Verify_Driver_Again_Verify")
    }

    /**
     * Fills the summary from afterScrapConfig and shows validity as the start and end dates joined
     * by one space.
     */
    private fun showAfterScrapView() {
        startBounceAnimation()
        binding.afterScrapLayout.show()
        binding.driverVerificationBinding.saveLayout.applyVisibility(
            (PermissionsManager.getDriverPermissions()?.isWritable == true)
        )
        binding.driverVerificationBinding.addDriverText.applyVisibility(
            (PermissionsManager.getDriverPermissions()?.isWritable == true)
        )
        binding.tncWebView.hide()
        binding.progressBar.hide()
        binding.driverVerificationBinding.status.text = afterScrapConfig.status
        binding.driverVerificationBinding.name.text = afterScrapConfig.name
        binding.driverVerificationBinding.validityFromTo.text =
            "${afterScrapConfig.startDate} ${afterScrapConfig.endDate}"
        binding.driverVerificationBinding.lastTransactionPlace.text =
            afterScrapConfig.lastTransactionAt
        binding.driverVerificationBinding.licenseNumber.text = afterScrapConfig.licenseNumber
        binding.driverVerificationBinding.dob.text = afterScrapConfig.dateOfBirth
        AnalyticsLogger.logEvent("Verify_Driver_Scrap_Success")
    }

    /**
     * Goes through the EventBus rather than a direct call, so the scrape script is always injected
     * from the main-thread subscriber.
     */
    private fun postDataScrapTask() {
        EventBus.getDefault().post(DriverWebViewEvent("run_data_scrap_task"))
    }

    private fun setupClickListeners() {
        binding.driverVerificationBinding.verifyDriver.setOnClickListener {
            resetVerification()
        }

        binding.driverVerificationBinding.manageDriver.setOnClickListener {
            EventBus.getDefault().post(DriverWebViewEvent("open_driver_page"))
            AnalyticsLogger.logEvent("Verify_Driver_Manage_Driver")
        }

        // Saving needs a ten-character number, which is written into the shared afterScrapConfig
        // before that object is posted with save_driver.
        binding.driverVerificationBinding.buttonLayout.button.setOnClickListener {
            if (isPhoneNumberValid()) {
                AnalyticsLogger.logEvent("Verfiy_Driver_Number_Submit")
                afterScrapConfig.phoneNumber =
                    binding.driverVerificationBinding.numberText.text.toString()
                EventBus.getDefault().post(
                    DriverWebViewEvent(
                        "save_driver",
                        afterScrapConfig
                    )
                )
            } else {
                ToastUtils.showShortToast(context.getString(R.string.correct_number_enter))
            }
        }
        binding.driverVerificationBinding.imageView.setOnClickListener {
            startBounceAnimation()
        }
    }

    /**
     * Checks length only: any ten characters pass, while nine or eleven fail.
     */
    private fun isPhoneNumberValid(): Boolean {
        return (binding.driverVerificationBinding.numberText.text.toString().length == 10)
    }

    /**
     * Shows the entered number in the read-only phone field and hides the save controls.
     */
    fun showPhoneEntry() {
        binding.driverVerificationBinding.phoneNumberLayout.show()
        binding.driverVerificationBinding.phoneNumber.text =
            binding.driverVerificationBinding.numberText.text.toString()
        binding.driverVerificationBinding.saveLayout.hide()
        binding.driverVerificationBinding.addDriverText.hide()
    }

    /**
     * Runs on the main thread, as WebView.loadUrl needs; only run_data_scrap_task is handled here,
     * and other messages of this event type are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubmitButtonClicked(driverWebViewEventBus: DriverWebViewEvent) {
        when (driverWebViewEventBus.message) {
            "run_data_scrap_task" -> {
                AnalyticsLogger.logEvent("Verify_Driver_Click_Submit")
                // Hides parts of the result, then reads status, name, issue date and last
                // transaction from rows one to four of the second table, and validity start and
                // end from the first row of the fourth. It also reads licence number and date of
                // birth from the form inputs and passes them, with the whole second-table text, to
                // app.logData.
                binding.tncWebView.loadUrl(
                    "javascript:$('.ui-outputpanel > .table:nth-child(5)').css(\"display\",\"none\");\n" +
                            "$('.ui-datatable-tablewrapper > table').css(\"display\",\"none\");\n" +
                            "$('.borderstyle,.header-main,.vahan-footer-section').css({'display':'none'});\n" +
                            "$('.font-bold:contains(\"Class\")').css(\"display\",\"none\");\n" +
                            "$('.ui-outputpanel > .table:nth-child(4) tr td:first-child').css(\"display\",\"none\");" +
                            "var Details = $('.ui-outputpanel > .table:nth-child(2) tr').text();" +
                            "var LicenseStatus = $('.ui-outputpanel > .table:nth-child(2) tr:first-child td:last-child').text();\n" +
                            "var Name = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(2) td:last-child').text();\n" +
                            "var DateOfIssue = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(3) td:last-child').text();" +
                            "var LastTransactionAt = $('.ui-outputpanel > .table:nth-child(2) tr:nth-child(4) td:last-child').text();" +
                            "var StartDate = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(1) td:nth-child(2)').text();" +
                            "var EndDate = $('.ui-outputpanel > .table:nth-child(4) tr:nth-child(1) td:nth-child(3)').text();" +
                            "var LicenseNumber = $('.input').val();" +
                            "var DateOfBirth = $('.ui-calendar input').val();" +
                            "app.logData(Details,LicenseStatus,Name,DateOfIssue,LastTransactionAt,StartDate,EndDate,LicenseNumber,DateOfBirth);"
                )
            }
        }
    }

    /**
     * Without this call, the bus keeps a reference to this object and goes on delivering events to
     * it.
     */
    fun release() {
        unregisterEventBus(this)
        binding.driverVerificationBinding.discImage.clearAnimation()
    }

    inner class JsBridge {
        // Receives the licence details scraped by the injected page script.
        @JavascriptInterface
        fun logData(
            details: String,
            status: String,
            name: String,
            dateOfIssue: String,
            lastTransactionAt: String,
            startDate: String,
            endDate: String,
            licenseNumber: String,
            dateOfBirth: String
        ) {
            binding.tncWebView.post {
                // Calls made while a page from another host is loaded are dropped.
                if (!isExpectedPage(binding.tncWebView.url)) {
                    return@post
                }
                // The whole second-table text must contain Current; otherwise the result is
                // treated as not ready yet.
                if (details.contains("Current")) {
                    unregisterEventBus(this)
                    afterScrapConfig = AfterScrapConfig(
                        status = status,
                        name = name,
                        dateOfIssue = dateOfIssue,
                        lastTransactionAt = lastTransactionAt,
                        endDate = endDate,
                        startDate = startDate,
                        licenseNumber = licenseNumber,
                        dateOfBirth = dateOfBirth
                    )
                    BackgroundWorker({
                        populateAfterScrap()
                    }, true)

                } else if (scrapRetries++ < 20) {
                    binding.tncWebView.postDelayed({ postDataScrapTask() }, 500)
                }
            }
        }

        @JavascriptInterface
        fun makeToast(message: String) {
            // A Check click on the expected host restarts the retry budget and starts a scrape;
            // the message argument is not used.
            binding.tncWebView.post {
                if (isExpectedPage(binding.tncWebView.url)) {
                    scrapRetries = 0
                    postDataScrapTask()
                }
            }
        }

        /**
         * Run as the BackgroundWorker task after a successful scrape.
         */
        private fun populateAfterScrap() {
            showAfterScrapView()
        }
    }
}
