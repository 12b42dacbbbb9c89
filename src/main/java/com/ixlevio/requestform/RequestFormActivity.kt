/*
 * Shows a service request form whose service comes from the "type_of_service" extra, a string
 * resource id used both as the toolbar title and as the key for hints and the service index. The
 * user picks a vehicle type from a three-column grid and enters a quantity, then onSendClicked
 * validates the input, builds a FormUploadObj and hands it to FormApiClient. The outcome comes
 * back as a FormUploadException on EventBus, which is received only between onStart and onStop; it
 * hides the spinner, clears formSubmitted and shows a dialog or a toast. Deep links set the extra
 * through a DeepLinkEvent before setupViews runs, and several steps log analytics.
 */
package com.ixlevio.requestform

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.common.animation.indicators.LoadingIndicatorView
import com.ixlevio.common.base.BaseActivity2
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.common.widget.LocoTextInputEditText
import com.ixlevio.common.widget.LocoTextInputLayout
import com.ixlevio.common.widget.LocoToolbar
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.deeplink.DeepLinkEvent
import com.ixlevio.deeplink.DeepLinkHandler
import com.ixlevio.requestform.upload.FormUploadException
import com.ixlevio.requestform.upload.FormUploadObj
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RequestFormActivity : BaseActivity2() {

    private lateinit var vehicleList: ArrayList<VehicleType>
    private lateinit var vehicleCardAdapter: VehicleTypeAdapter

    @Inject
    lateinit var formHttpApiService: FormApiClient

    /**
     * Set to true by a send and reset when the next FormUploadException event arrives;
     * onSendClicked ignores taps while it is set, so repeated taps do not submit again.
     */
    private var formSubmitted: Boolean = false

    /**
     * Injection runs in the constructor, so formHttpApiService is set before onCreate and before
     * any click handler can use it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().injectRequestFormActivity(this)
    }

    private val analyticsScreenName = "Request Form"
    /**
     * Reset on each onStart; trackScreenExit measures time on screen from it.
     */
    private var startTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_request_form)
        setupVehicleList()
        val deepLinkData = intent.data
        // A null intent.data also counts as blank here. When a deep-link host is present, setup
        // waits for onDeeplinkRecieved, which first turns the link's service key into a
        // type_of_service extra.
        if (deepLinkData?.host.isNullOrBlank()) setupViews()
    }

    private fun setupVehicleList() {
        vehicleList = ArrayList()

        vehicleList.add(VehicleType(getString(R.string.vehicle_name_truck), R.drawable.ic_truck_grey, VehicleType2.TRUCK.num, -1, -1))
        vehicleList.add(VehicleType(getString(R.string.vehicle_name_bus), R.drawable.ic_bus_grey, VehicleType2.BUS.num, -1, -1))
        vehicleList.add(VehicleType(getString(R.string.vehicle_name_taxi), R.drawable.ic_taxi_grey, VehicleType2.TAXI.num, -1, -1))
        vehicleList.add(VehicleType(getString(R.string.vehicle_name_car), R.drawable.ic_car_grey, VehicleType2.CAR.num, -1, -1))
        vehicleList.add(VehicleType(getString(R.string.vehicle_name_bike), R.drawable.ic_bike_grey, VehicleType2.BIKE.num, -1, -1))
        // The "others" entry reuses the truck icon, and every entry passes -1 for both colour
        // values.
        vehicleList.add(VehicleType(getString(R.string.others), R.drawable.ic_truck_grey, VehicleType2.OTHER.num, -1, -1))

        // Three columns lay out the six entries as two rows of three.
        val layoutManager = GridLayoutManager(applicationContext, 3)
        findViewById<RecyclerView>(R.id.rv_vehicle_type).layoutManager = layoutManager

        vehicleCardAdapter = VehicleTypeAdapter(vehicleList, applicationContext)

        findViewById<RecyclerView>(R.id.rv_vehicle_type).adapter = vehicleCardAdapter
    }

    fun setupViews() {
        findViewById<LocoTextInputLayout>(R.id.input_layout_number).hint = getQuantityHint()
        // The extra is a string resource id, so getString turns it straight into the title; for
        // example, R.string.buy_gps shows that string.
        findViewById<LocoToolbar>(R.id.toolbar).title = getString(intent?.getIntExtra("type_of_service", 0)!!)
        setSupportActionBar(findViewById<LocoToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only the tyre service asks for a delivery address, and onSendClicked checks the same
        // condition before reading it.
        if (intent?.getIntExtra("type_of_service", 0) == R.string.buy_tyres) {
            findViewById<LocoTextInputLayout>(R.id.addressLayout).visibility = View.VISIBLE
        }

        findViewById<LocoButton>(R.id.sendRequestButton).setOnClickListener { view -> onSendClicked(view) }
    }

    private fun onSendClicked(view: View) {
        // Validation runs before the submitted check, so an invalid form still shows its toast
        // while a request is pending.
        if (!validateInput()) return
        if (formSubmitted) return

        // This is logged before the address check below, so a tap later rejected for a blank
        // address is still counted.
        logSendTapped()

        val requestedVehicleTypeCode = vehicleCardAdapter.selectedType
        // validateInput has already required digits only and a value above zero; for example,
        // "007" parses to 7.
        val requestedVehicleCount = findViewById<LocoTextInputEditText>(R.id.et_number_of_vehicles).text.toString().toInt()
        val requestedServiceLabelIndex = getServiceTypeIndex()

        val requestedFormUploadData = FormUploadObj(
                requestedVehicleTypeCode,
                requestedVehicleCount,
                requestedServiceLabelIndex)

        if (intent?.getIntExtra("type_of_service", 0) == R.string.buy_tyres) {
            val addressText = findViewById<LocoTextInputEditText>(R.id.tyreDeliveryAddressEt).text.toString()
            if (addressText.isBlank()) {
                ToastUtils.showToast(getString(R.string.specify_delivery_location))
                return
            }
            requestedFormUploadData.deliveryAddress = addressText
        }

        // Call Service API
        getFormApiClient().submitForm(requestedFormUploadData)
        // submitForm only enqueues the call, so the result arrives later through
        // onRequestFormUploadEventsReceived, which undoes the spinner and the flag set here.
        findViewById<LoadingIndicatorView>(R.id.progress_bar).visibility = View.VISIBLE
        KeyboardUtils.hideKeyboard(findViewById(android.R.id.content), applicationContext)
        formSubmitted = true
        sendEventForFormSubmission()
    }

    private fun sendEventForFormSubmission() {
        Bundle().also {
            it.putString("Request_Type", getString(intent?.getIntExtra("type_of_service", 0)!!))
        }.also {
            AnalyticsLogger.logEventWithBundle("Request_form_send", it)
        }
    }

    fun getFormApiClient(): FormApiClient {
        return formHttpApiService
    }

    /**
     * Maps the service resource id to the numeric index sent with the form, from 0 for tyres to 6
     * for GPS; an unknown or missing extra gives -1.
     */
    private fun getServiceTypeIndex(): Int {
        return when (intent?.getIntExtra("type_of_service", 0)) {
            R.string.buy_tyres -> 0
            R.string.buy_vehicle -> 1
            R.string.sell_vehicle -> 2
            R.string.buy_insurance -> 3
            R.string.buy_fastag -> 4
            R.string.buy_expense_card -> 5
            R.string.buy_gps -> 6
            else -> -1
        }
    }

    /**
     * The hint text also serves as the toast shown when the quantity is empty; an unknown service
     * yields an empty string.
     */
    private fun getQuantityHint(): String {
        return when (intent?.getIntExtra("type_of_service", 0)) {
            R.string.buy_tyres -> getString(R.string.enter_number_of_tyres)
            R.string.buy_vehicle -> getString(R.string.enter_number_of_vehicles)
            R.string.buy_insurance -> getString(R.string.enter_number_of_vehicles)
            R.string.sell_vehicle -> getString(R.string.enter_number_of_vehicles)
            R.string.buy_fastag -> getString(R.string.enter_number_of_fastag_required)
            R.string.buy_expense_card -> getString(R.string.enter_number_of_expense_card_required)
            R.string.buy_gps -> getString(R.string.enter_number_of_gps_required)
            else -> ""
        }
    }

    /**
     * Runs when the dialog dismissal event arrives, so the form starts blank for the next request;
     * notifyDataSetChanged redraws the cleared selection.
     */
    private fun clearInputs() {
        findViewById<LocoTextInputEditText>(R.id.et_number_of_vehicles).text?.clear()
        findViewById<LocoTextInputEditText>(R.id.tyreDeliveryAddressEt).text?.clear()
        vehicleCardAdapter.clearSelection()
        vehicleCardAdapter.notifyDataSetChanged()
    }

    /**
     * Checks run in this order: empty quantity, non-digit characters, a value of zero, then no
     * vehicle picked. The first failure shows its toast and returns false; for example, "-3" fails
     * the digit check and "0" fails the third check.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(findViewById<LocoTextInputEditText>(R.id.et_number_of_vehicles).text.toString())) {
            ToastUtils.showShortToast(getQuantityHint())
            return false
        } else if (!isDigitsOnly(findViewById<LocoTextInputEditText>(R.id.et_number_of_vehicles).text.toString())) {
            ToastUtils.showShortToast(getString(R.string.please_enter_valid_quantity))
            return false
        } else if (findViewById<LocoTextInputEditText>(R.id.et_number_of_vehicles).text.toString().toInt() <= 0) {
            ToastUtils.showShortToast(getString(R.string.please_enter_valid_quantity))
            return false
        }
        // A selectedType of -1 is treated as no vehicle chosen.
        if (vehicleCardAdapter.selectedType == -1) {
            ToastUtils.showShortToast(getString(R.string.select_vehicle_type))
            return false
        }
        return true
    }

    private fun isDigitsOnly(text: String): Boolean {
        // matches requires the whole string to fit, and \d covers only ASCII 0-9, so signs, spaces
        // and decimal points are rejected.
        return text.matches("\\d+".toRegex())
    }

    /**
     * The back event is logged after super, with the same Request_Type value that
     * sendEventForFormSubmission records.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Bundle().also {
            it.putString("Request_Type", getString(intent?.getIntExtra("type_of_service", 0)!!))
        }.also {
            AnalyticsLogger.logEventWithBundle("Request_form_back", it)
        }
    }

    override fun shouldShowBackButton(): Boolean = true

    /**
     * Only "service_request" messages are handled, and the event object must be a Uri. The
     * "service" query value becomes a string resource id, which is stored as the type_of_service
     * extra for setupViews to read; for example, service=gps leads to R.string.buy_gps and later
     * to service index 6.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeeplinkRecieved(event: DeepLinkEvent) {
        when (event.message) {
            "service_request" -> {
                val deepLinkData = event.`object` as Uri
                val serviceRequestData = deepLinkData.getQueryParameter("service")
                val serviceTypeIndex = serviceTypeFromKey(serviceRequestData)
                intent.putExtra("type_of_service", serviceTypeIndex)
                setupViews()
            }
        }
    }

    /**
     * Keys are matched exactly as spelled here; a null or unrecognised key falls back to
     * R.string.buy_fastag.
     */
    private fun serviceTypeFromKey(key: String?): Int {
        return when (key) {
            "tyres" -> R.string.buy_tyres
            "buy_vehicle" -> R.string.buy_vehicle
            "sell_vehicle" -> R.string.sell_vehicle
            "insurance" -> R.string.buy_insurance
            "expence_card" -> R.string.buy_expense_card
            "gps" -> R.string.buy_gps
            else -> R.string.buy_fastag
        }
    }

    override fun onStart() {
        super.onStart()
        startTime = System.currentTimeMillis()
        // Registration happens before handleServiceRequestLink, so an event posted during that
        // call can reach onDeeplinkRecieved.
        EventBus.getDefault().register(this)

        val deepLinkData = intent.data
        if (deepLinkData != null && deepLinkData.host != null) {
            DeepLinkHandler.handleServiceRequestLink(intent)
        }
    }

    override fun onStop() {
        super.onStop()
        trackScreenExit()
        // After this, upload results and deep-link events posted while the activity is stopped are
        // not delivered to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Every message, including the dialog dismissal, hides the spinner and clears formSubmitted so
     * the user can send again. On failure, the cause's message becomes the error name and the
     * throwable's own message becomes the shown text; each falls back to the default error message
     * when null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRequestFormUploadEventsReceived(exception: FormUploadException) {
        findViewById<LoadingIndicatorView>(R.id.progress_bar).visibility = View.GONE
        formSubmitted = false

        when (exception.message) {
            "on_req_form_response_success" -> {
                logUploadSuccess()
                RequestFormDialog.newInstance().show(supportFragmentManager, "Req_upload_dialog_tag")
            }
            "on_req_form_response_failure" -> {
                val throwable = exception.`object`
                if (throwable is Throwable) {
                    val errorName = throwable.cause?.message ?: AnalyticsConstants.getDefaultErrorMessage()
                    val errorMessage = throwable.message ?: AnalyticsConstants.getDefaultErrorMessage()
                    logUploadFailure(errorName, errorMessage)
                    ToastUtils.showShortToast(errorMessage)
                }
            }
            "on_req_form_dialog_dismiss" -> clearInputs()
        }
    }

    /**
     * Reads the selected vehicle and the quantity from the views at call time, so success and
     * failure events report what is on screen at that moment.
     */
    private fun buildFlurryParams(): EventProperties {
        return EventProperties()
                .putString(AnalyticsConstants.getVehicleTypeKey(), vehicleCardAdapter.getSelectedName())
                .putInt(AnalyticsConstants.getVehicleCountKey(), findViewById<LocoTextInputEditText>(R.id.et_number_of_vehicles).text.toString().toInt())
                .putString(AnalyticsConstants.getSourceKey(), getReferrerExtra())
                .putString(AnalyticsConstants.getScreenNameKey(), analyticsScreenName)
    }

    private fun getReferrerExtra(): String {
        // A missing extra or a null intent yields an empty string.
        return intent?.getStringExtra(AnalyticsConstants.getSourceKey()) ?: ""
    }

    private fun logSendTapped() {
        AnalyticsHub.logEvent(AnalyticsConstants.getEventSendTapped(), buildFlurryParams(), AnalyticsHub.AnalyticsService.FLURRY)
    }

    private fun logUploadSuccess() {
        AnalyticsHub.logEvent(AnalyticsConstants.getEventUploadSuccess(), buildFlurryParams(), AnalyticsHub.AnalyticsService.FLURRY)
    }

    private fun logUploadFailure(errorName: String, errorMessage: String) {
        AnalyticsHub.logEvent(AnalyticsConstants.getEventUploadFailure(), buildFlurryParams()
                .putString(AnalyticsConstants.getErrorKey(), errorName)
                .putString(AnalyticsConstants.getMessageKey(), errorMessage), AnalyticsHub.AnalyticsService.FLURRY)
    }

    /**
     * Time spent is measured from the latest onStart. userIdentifier is read for this event and
     * only afterwards set to "Request Form", so later events see the new value.
     */
    private fun trackScreenExit() {
        val eventName = AnalyticsConstants.getFormEventName()
        val userId = AnalyticsHub.userIdentifier
        val properties = EventProperties()
                .putLong(AnalyticsConstants.getTimeSpentKey(), System.currentTimeMillis() - startTime)
                .putString(AnalyticsConstants.getScreenNameKey(), analyticsScreenName)
                .putString(AnalyticsConstants.getReferrerExtraKey(), intent?.getStringExtra(AnalyticsConstants.getReferrerExtraKey()) ?: "")
                .putString(AnalyticsConstants.getSourceKey(), getReferrerExtra())
        AnalyticsEvents.logEventWithOptionalProps(eventName, userId, properties)
        AnalyticsHub.userIdentifier = "Request Form"
    }

}
