/*
 * Shows a bottom sheet with the result of a payment-gateway status check, switching its wording
 * between a FASTag purchase flow and the general flow by comparing source with
 * "buy_fastag_status_tray". onCreateView inflates the binding and calls bindListeners, which
 * injects the navigator, fills the views from the response's status and wires two click handlers.
 * updateStatusViews sets eventValue, which the support click and the screen event logged in onStop
 * both read. onStart records the time that onStop uses as the start of the logged duration, and
 * onDestroy posts an EventBus notice only for the FASTag source.
 */
package com.ixlevio.paymentgateway

import javax.inject.Inject
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.R
import com.ixlevio.binding.TransactionStatusDialogBinding
import com.ixlevio.common.widget.ThemedBottomSheetFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.initialiser.RatingManager
import com.ixlevio.core.ui.TimeUtils
import com.ixlevio.dashboard.moneyrequest.PgEvents
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.initlializer.notify.FastagManagerNotifier
import org.greenrobot.eventbus.EventBus

class PgTransactionStatusFragment : ThemedBottomSheetFragment {
    @Inject lateinit var activityNavigator: IntentNavigator
    /**
     * Stays null until updateStatusViews matches one of its four status codes, and only this class
     * can assign it.
     */
    var eventValue: String? = null
        private set

    private lateinit var transactionStatusBinding: TransactionStatusDialogBinding
    /**
     * Zero until onStart runs, so a stop without a prior start would log the full epoch time as
     * the duration.
     */
    private var startTimeMillis: Long = 0L
    /**
     * Assigned only by the two-argument constructor, so the no-argument path leaves both this and
     * source null.
     */
    val response: PgCheckStatusResponse?
    private val source: String?

    private fun logScreenEvent() {
        // The property key becomes the FASTag key only for the FASTag source; the duration is the
        // current time minus startTimeMillis, so a start at 10000 ms and a stop at 13500 ms logs
        // 3500.
        val firstKey: String = AnalyticsConstants.getDefaultSource()
        val secondKey: String =
            if (source == "buy_fastag_status_tray") AnalyticsConstants.getBuyFastagSource() else firstKey
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.getScreenEventName(),
            AnalyticsHub.userIdentifier,
            EventProperties()
                .putString(secondKey, eventValue)
                .putLong(
                    AnalyticsConstants.getDurationKey(),
                    System.currentTimeMillis() - startTimeMillis,
                ),
        )
        // userIdentifier is passed to the event above before this assignment, so the event carries
        // the earlier value and the tray name only reaches later events.
        AnalyticsHub.userIdentifier = if (source == "buy_fastag_status_tray") "Fastag Transaction Status Tray" else "PG Transaction Status Tray"
    }

    private fun onSupportClicked(view: View) {
        logPaymentEvent(AnalyticsConstants.getSupportEventName(), eventValue)
        // Passes the support number from the response, which is null whenever response is null.
        activityNavigator.dialNumber(activity, response?.pgSupportPhone)
    }

    private fun onPassbookClicked(view: View) {
        // The event is logged before dismiss, and the rating prompt is shown after it.
        logPaymentEvent(AnalyticsConstants.getPassbookEventName(), null)
        dismiss()
        RatingManager.recordScreen("YES_PASSBOOK")
        RatingManager.showIfEligible(activity, "YES_PASSBOOK")
    }

    /**
     * Picks the property key the same way as logScreenEvent and sends the event only to the FLURRY
     * service.
     */
    private fun logPaymentEvent(
        eventName: String,
        value: String?,
    ) {
        val firstKey: String = AnalyticsConstants.getDefaultSource()
        val secondKey: String =
            if (source == "buy_fastag_status_tray") AnalyticsConstants.getBuyFastagSource() else firstKey
        AnalyticsHub.logEvent(
            eventName,
            EventProperties().putString(
                secondKey,
                value,
            ),
            AnalyticsHub.AnalyticsService.FLURRY,
        )
    }

    private fun updateStatusViews(status: Int) {
        // INITIATED and DELAYED share the processing look; a code matching no branch leaves the
        // inflated views and eventValue unchanged.
        if (status == TxnStatus.INITIATED.enumValue || status == TxnStatus.DELAYED.enumValue) {
            transactionStatusBinding.statusImage.setImageResource(R.drawable.ic_processing_orange)
            transactionStatusBinding.poweredBy.text = getString(R.string.transaction_processing)
            transactionStatusBinding.subTitle1.text =
                getString(R.string.txn_delayed_amount_txt, response?.amount?.toString())
            transactionStatusBinding.reqStatus.text =
                TimeUtils.formatDateTime(response?.txnEpoch?.toString())
            transactionStatusBinding.subTitle2.text =
                if (source == "buy_fastag_status_tray") {
                    getString(
                        R.string.fastag_payment_processing,
                        response?.amount?.toString(),
                        response?.vehicle_number,
                    )
                } else {
                    getString(R.string.txn_proc_msg)
                }
            transactionStatusBinding.amountText.text =
                String.format(getString(R.string.txn_id_text), response?.txnId)
            eventValue = PgEvents.VALUE_PROCESSING
        } else if (status == TxnStatus.SUCCEEDED.enumValue) {
            transactionStatusBinding.statusImage.setImageResource(R.drawable.ic_green_fill_tick)
            transactionStatusBinding.poweredBy.text = getString(R.string.transaction_success)
            transactionStatusBinding.subTitle1.text =
                if (source == "buy_fastag_status_tray") {
                    getString(
                        R.string.fastag_payment_success,
                        response?.amount?.toString(),
                        response?.vehicle_number,
                    )
                } else {
                    getString(R.string.txn_success_amount_text, response?.amount?.toString())
                }
            transactionStatusBinding.reqStatus.text =
                TimeUtils.formatDateTime(response?.txnEpoch?.toString())
            // The success state hides the second subtitle instead of filling it.
            transactionStatusBinding.subTitle2.visibility = View.GONE
            transactionStatusBinding.amountText.text =
                String.format(getString(R.string.txn_id_text), response?.txnId)
            // Only the success and failure branches set a colour, so the processing title keeps
            // the colour from the text appearance set in bindListeners.
            transactionStatusBinding.poweredBy.setTextColor(resources.getColor(R.color.successtextgreen))
            eventValue = PgEvents.VALUE_SUCCESS
        } else if (status == TxnStatus.FAILED.enumValue) {
            transactionStatusBinding.statusImage.setImageResource(R.drawable.ic_failure_large)
            transactionStatusBinding.poweredBy.text = getString(R.string.transaction_failed)
            transactionStatusBinding.subTitle1.text =
                if (source == "buy_fastag_status_tray") {
                    getString(R.string.fastag_payment_failed, response?.amount?.toString())
                } else {
                    getString(R.string.txn_failed_amt_text, response?.amount?.toString())
                }
            transactionStatusBinding.reqStatus.text =
                TimeUtils.formatDateTime(response?.txnEpoch?.toString())
            transactionStatusBinding.subTitle2.text = getString(R.string.txn_fail_msg)
            transactionStatusBinding.amountText.text =
                String.format(getString(R.string.txn_id_text), response?.txnId)
            transactionStatusBinding.poweredBy.setTextColor(resources.getColor(R.color.errortext_red))
            eventValue = PgEvents.VALUE_FAILED
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, so each start–stop cycle logs its own duration.
        startTimeMillis = System.currentTimeMillis()
    }

    override fun getLayoutId(): Int {
        // The sheet's view is supplied through setView in onCreateView instead of through a layout
        // id.
        return 0
    }

    override fun initViews() {
    }

    override fun bindListeners() {
        // Injection has to run before either click handler, because onSupportClicked reads the
        // lateinit activityNavigator.
        AppComponentHolder.getInstance().getAppInjector().inject(this)

        // API 23 added the setTextAppearance overload without a Context; older versions need the
        // Context overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            transactionStatusBinding.poweredBy.setTextAppearance(R.style.ProcessingTextLarge)
        } else {
            transactionStatusBinding.poweredBy.setTextAppearance(context, R.style.ProcessingTextLarge)
        }

        response?.let {
            // A null response or a null status skips the view update, leaving the sheet with its
            // inflated content.
            response.status?.let { status ->
                updateStatusViews(status.toInt())
            }
        }

        // The title opens the support dialer, and the close image takes the passbook path, which
        // also dismisses the sheet.
        transactionStatusBinding.titleText.setOnClickListener {
            onSupportClicked(it)
        }

        transactionStatusBinding.closeImage.setOnClickListener {
            onPassbookClicked(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding must be assigned before bindListeners, which reads the lateinit binding and
        // would throw if called first.
        transactionStatusBinding = TransactionStatusDialogBinding.inflate(inflater)
        setView(transactionStatusBinding.root)
        bindListeners()
        return view
    }

    companion object {}

    /**
     * The framework recreates fragments through the no-argument constructor, so a recreated sheet
     * has no response and no source.
     */
    constructor() : this(null, null)

    constructor(pgCheckStatusResponse: PgCheckStatusResponse?, source: String?) : super() {
        response = pgCheckStatusResponse
        this.source = source
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the FASTag source notifies listeners to fetch banner and campaign data when the
        // sheet is destroyed.
        if (source == "buy_fastag_status_tray") {
            EventBus.getDefault().post(FastagManagerNotifier("fetch_fastag_banner_and_campaign_data"))
        }
    }

    override fun onStop() {
        super.onStop()
        // The screen event is logged on every stop, using the eventValue set when the views were
        // filled.
        logScreenEvent()
    }
}
