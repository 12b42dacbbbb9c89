/*
 * Hosts the driving-licence verification web flow. It reads the url and title extras, binds the
 * layout and hands both to a DrivingLicenseVerifier. It listens on the EventBus for two events. A
 * DriverWebViewEvent either opens the driver list or turns scraped licence data into a
 * DriverCreateRequest sent through DriversRepository. A DriverEvent reports whether that creation
 * succeeded. Time between onStart and onStop is logged as an analytics event.
 */
package com.ixlevio.webview.drivinglicense

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.ixlevio.R
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.binding.WebViewDriverScrapBinding
import com.ixlevio.common.base.BaseLocoActivity
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyThemeStatusBar
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.drivers.events.DriverEvent
import com.ixlevio.drivers.data.DriversRepository
import com.ixlevio.drivers.model.creation.DriverCreateRequest
import com.ixlevio.webview.drivinglicense.model.AfterScrapConfig

import java.text.ParseException
import java.util.Date

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrivingLicenseWebActivity : BaseLocoActivity() {

    private lateinit var title: String
    private var url: String? = null
    private var startTimeMillis = 0L

    lateinit var binding : WebViewDriverScrapBinding
    private lateinit var view : View
    private lateinit var drivingLicenseViewHolder: DrivingLicenseVerifier

    @Inject
    lateinit var driversHttpApiService: DriversRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewDriverScrapBinding.inflate(layoutInflater)
        // Extras are read before onViewBound because the toolbar and verifier use title and url.
        // Injection comes later; driversHttpApiService is only needed once a save_driver event
        // arrives.
        readIntentExtras()
        setContentView(binding.rootView)
        onViewBound(binding.rootView)

        registerEventBus(this)
        AppComponentHolder.getInstance().getAppInjector().injectdDoc(this)
        // Status bar colouring applies from API 21 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            window.statusBarColor = resources.getColor(R.color.colorPrimaryDark)
            applyThemeStatusBar(this@DrivingLicenseWebActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering first stops bus events reaching this activity before the verifier is
        // released.
        unregisterEventBus(this)
        drivingLicenseViewHolder.release()
    }

    override fun onPreBind() {
        AppComponentHolder.getInstance().getAppInjector().injectdDoc(this)
    }

    override fun onViewBound(view: View) {
        this.view = view
        // The base toolbar setup runs first; the private setupToolbar then sets the title, white
        // title text and back navigation.
        setupToolbar(title, true)
        drivingLicenseViewHolder = DrivingLicenseVerifier(this, binding, url)
        setupToolbar()
    }

    private fun readIntentExtras() {
        url = intent.getStringExtra("url")
        // Falls back to the app name when no title extra exists; url may stay null.
        title = intent.getStringExtra("title") ?: getString(R.string.app_name)
    }

    private fun setupToolbar() {
        getToolbar()?.let { toolbar ->
            setSupportActionBar(toolbar)
            toolbar.title = title
            toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    override fun onStart() {
        super.onStart()
        startTimeMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        logDriverVerifyDuration()
    }

    /**
     * Example: onStart at 10000 ms and onStop at 25000 ms logs 15000 under timeSpentKey, then the
     * user identifier becomes Verify Drivers.
     */
    private fun logDriverVerifyDuration() =
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.driverVerificationEvent,
            AnalyticsHub.userIdentifier,
            EventProperties().putLong(
                AnalyticsConstants.timeSpentKey,
                (System.currentTimeMillis() - startTimeMillis)
            )
        ).also {
            AnalyticsHub.changeUserIdentifier("Verify Drivers")
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driverWebViewEventBus: DriverWebViewEvent) {
        // Only two messages are handled and others are ignored; save_driver needs an
        // AfterScrapConfig payload or the cast throws.
        when {

            driverWebViewEventBus.message.equals("open_driver_page") -> {
                activityNavigator.openDriverList(this)
                finish()
            }

            driverWebViewEventBus.message.equals("save_driver") -> {
                val request: DriverCreateRequest = buildDriverRequest(driverWebViewEventBus.`object` as AfterScrapConfig)
                driversHttpApiService.createDriver(request)
            }
        }
    }

    private fun buildDriverRequest(config: AfterScrapConfig): DriverCreateRequest {
        val request: DriverCreateRequest = DriverCreateRequest()
        request.licenseStatus = config.status
        request.name = config.name
        request.lastUsedPlace = config.lastTransactionAt
        request.licenseNumber = config.licenseNumber
        request.phoneNumber = config.phoneNumber

        // The scraped validity texts carry a fixed-length label before the date
        val validFrom: String? = config.startDate
        // substring(7) keeps text from index 7 on, so a 17-character value yields its last 10
        // characters; the end date drops 5. Shorter text throws.
        val validFromDate = validFrom?.substring(7)
        val validUpto = config.endDate
        val validUptoDate = validUpto?.substring(5)
        // All four dates share one try, so the first ParseException leaves that field and later
        // ones unset; the request is returned either way. Times become seconds: 1600000000000 ms
        // gives 1600000000.
        try {
            val date1: Date = DateFormats.dashedDateFormat().parse(config.dateOfIssue)
            request.licenseIssueDate = date1.time / 1000
            val date2: Date = DateFormats.dashedDateFormat().parse(validFromDate)
            request.licenseValidFrom = date2.time / 1000
            val date3: Date = DateFormats.dashedDateFormat().parse(validUptoDate)
            request.licenseValidUpto = date3.time / 1000
            // Birth date uses the ISO format, unlike the three dashed licence dates.
            val date: Date = DateFormats.isoDateFormat().parse(config.dateOfBirth)
            request.dob = date.time / 1000
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return request
    }

    /**
     * On success the verifier returns to phone entry and the keyboard hides; on failure the
     * payload is shown only if it is a String, otherwise null goes to the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(driversEventBus: DriverEvent) = when {

        driversEventBus.message.equals("create_driver_success") -> {
            ToastUtils.showShortToast(getString(R.string.successfully_added_driver))
            drivingLicenseViewHolder.showPhoneEntry()
            KeyboardUtils.hideKeyboard(view, this)
        }

        driversEventBus.message.equals("create_driver_failure") -> {
            val error = driversEventBus.`object`
            ToastUtils.showShortToast(if (error is String) error else null)
        }

        else -> {
        }
    }
}
