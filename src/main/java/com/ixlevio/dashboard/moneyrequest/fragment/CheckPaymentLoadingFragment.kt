/*
 * Shows a full-screen loader while it repeatedly checks a payment's status, then closes the
 * activity once a final answer arrives. The factory methods store a FASTag invoice id, a
 * transaction id, or a unique id, amount and intent response in the arguments.
 * onFragmentViewInflated then sends the matching repository request. Results come back as
 * DashboardEvent messages on the EventBus, which the fragment joins in onStart and leaves in
 * onDetach. While a result says to keep checking, the handler waits three seconds and sends the
 * same request again; otherwise it shows the deep-link message and finishes, and onStop logs the
 * screen-time analytics.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import javax.inject.Inject

import android.os.Bundle
import android.view.View
import com.ixlevio.R
import com.ixlevio.common.animation.indicators.LoadingIndicatorView
import com.ixlevio.core.helper.hide
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.activity.DashboardActivity
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusBody
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.api.repository.FastagPaymentRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CheckPaymentLoadingFragment : BaseLocationFragment() {
    /**
     * Set just after the first status request is sent; logScreenEvent measures screenTime from
     * here.
     */
    var startTime: Long = 0L
    /**
     * Reset on every onStart, so the logged resume time covers only the latest visible period.
     */
    private var resumeTime: Long = 0L
    var screenTime: Long = 0L
    /**
     * Becomes true only on CHECK_PG_STATUS_BACK_PRESSED and goes back to false when a failure or
     * final result arrives; the value is sent with the screen event.
     */
    var isBackPressed = false
    @Inject
    lateinit var httpService: FastagPaymentRepository
    /**
     * intentResponse, amount and uniqueId are filled only in the UPI branch of
     * onFragmentViewInflated; in the other modes they stay null, so the UPI retry condition fails.
     */
    var intentResponse: String? = null
    var amount: Int? = null
    var uniqueId: String? = null
    /**
     * Pause between repeated status requests, in milliseconds.
     */
    val THREE_SECONDS: Long = 3000

    companion object {
        fun newInstance(invoiceId: String?): CheckPaymentLoadingFragment {
            return CheckPaymentLoadingFragment().apply {
                arguments = Bundle().apply {
                    putString(FASTAG_INVOICE_ID, invoiceId)
                }
            }
        }

        /**
         * A non-blank transactionId takes precedence, and the UPI triple is stored only without
         * one. For example, transactionId "" with uniqueId "u1", amount 100 and intentResponse "r"
         * stores the triple; if any check fails the bundle stays empty and no request is made.
         */
        fun newInstance(
            transactionId: String?,
            uniqueId: String?,
            amount: Int?,
            intentResponse: String?
        ): CheckPaymentLoadingFragment {
            return CheckPaymentLoadingFragment().apply {
                arguments = Bundle().apply {
                    if (!transactionId.isNullOrBlank()) {
                        putString(TRANSACTION_ID, transactionId)
                    } else if (isValidPgArgs(uniqueId, amount, intentResponse)) {
                        putString(UNIQUE_ID, uniqueId)
                        putString(INTENT_RESPONSE, intentResponse)
                        // amount cannot be null here because isValidPgArgs has already checked it.
                        putInt(AMOUNT, amount!!)
                    }
                }
            }
        }

        private fun isValidPgArgs(uniqueId: String?, amount: Int?, intentResponse: String?): Boolean {
            // Only uniqueId is checked for blankness; an empty intentResponse still passes.
            return uniqueId != null && amount != null && intentResponse != null && !uniqueId.isBlank()
        }

        const val TRANSACTION_ID = "transactionId"
        const val UNIQUE_ID = "UNIQUE_ID"
        const val INTENT_RESPONSE = "INTENT_RESPONSE"
        const val AMOUNT = "PG_AMOUNT"
        const val FASTAG_INVOICE_ID = "fastagInvoiceId"
        const val PG_RESPONSE_OBJ = "PG_RESPONSE_OBJ"
    }


    override fun getScreenName(): String {
        return CheckPaymentLoadingFragment::class.java.simpleName
    }

    override fun setViewId(): Int {
        return R.layout.pg_checking_status_layout
    }

    override fun onFragmentViewInflated() {
        val transactionId: String? = arguments?.getString(TRANSACTION_ID)
        val invoiceId: String? = arguments?.getString(FASTAG_INVOICE_ID)
        // Hides the indicator view, so only the rest of the layout shows while waiting.
        view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar).hide()
        // The invoice id is checked first, then the transaction id, then the UPI fields; only the
        // first one present decides which request is sent.
        when {
            !invoiceId.isNullOrBlank() -> {
                httpService.checkFastagPaymentStatus(invoiceId)
            }
            !transactionId.isNullOrBlank() ->
                httpService.checkPgStatus(transactionId)
            else -> {
                intentResponse = arguments?.getString(INTENT_RESPONSE)
                // Bundle.getInt returns 0 for a missing key, so amount is null only when arguments
                // is null; validity then depends on uniqueId and intentResponse.
                amount = arguments?.getInt(AMOUNT)
                uniqueId = arguments?.getString(UNIQUE_ID)
                if (isValidPgArgs(uniqueId, amount, intentResponse)) {
                    httpService.checkUpiStatus(
                        uniqueId!!,
                        PgCheckStatusBody(
                            amount!!,
                            intentResponse!!
                        )
                    )
                }
            }
        }
        startTime = System.currentTimeMillis()
    }

    override fun setupComponents() {
        AppComponentHolder.getInstance().getDashboardEventListener().onPaymentLoading(this)
    }

    override fun bindButterKnife(view: View) {
        // Hides the system UI and every action bar so the loader fills the screen.
        appCompatActivity?.window?.decorView?.systemUiVisibility = View.INVISIBLE
        appCompatActivity?.actionBar?.hide()
        appCompatActivity?.supportActionBar?.hide()
        (activity as? DashboardActivity)?.hideToolbar()
    }

    override fun onStart() {
        super.onStart()
        resumeTime = System.currentTimeMillis()
        // onStart can run many times, and EventBus throws if the same subscriber registers twice.
        // Unregistering happens in onDetach, not onStop, so results that arrive while the fragment
        // is stopped are still handled.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        // Logs a screen event on every stop, not only when the fragment leaves for good.
        logScreenEvent()
    }

    override fun onDetach() {
        super.onDetach()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so toasts and finish() run there.
     * Messages not listed below are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: DashboardEvent) {
        when (event.message) {
            "CHECK_PG_STATUS_FAILED" -> {
                isBackPressed = false
                // For failure events, the event object is the message text to show.
                ToastUtils.showShortToast(event.`object` as String)
                if (activity != null) activity?.finish()
            }
            "CHECK_PG_STATUS_SUCCESS" -> {
                val checkStatusResponse: PgCheckStatusResponse =
                    event.`object` as PgCheckStatusResponse
                // The check compares with false on purpose: a null stopHittingApi goes to the else
                // branch and ends the screen.
                if (checkStatusResponse.stopHittingApi == false) {
                    val transactionId: String? = arguments?.getString(TRANSACTION_ID)
                    // A retry happens only when this fragment was started with a transaction id;
                    // otherwise the event is dropped and the loader stays open.
                    if (transactionId != null) {
                        // The outer coroutine runs on Default and posts the view change to Main,
                        // then waits off the main thread before sending the request again. Each
                        // new result comes back into onEvent, so checks repeat about every three
                        // seconds until stopHittingApi is no longer false.
                        CoroutineScope(Dispatchers.Default).launch {
                            CoroutineScope(Dispatchers.Main).launch {
                                view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar).hide()
                            }
                            delay(THREE_SECONDS)
                            httpService.checkPgStatus(transactionId)
                        }
                    }
                } else {
                    isBackPressed = false
                    // The response's deep link is handed to IntentNavigator before the activity
                    // closes.
                    IntentNavigator().showMessage(
                        context,
                        checkStatusResponse?.deepLink
                    )
                    activity?.finish()
                }
            }
            "CHECK_PG_STATUS_BACK_PRESSED" -> {
                isBackPressed = true
            }
            "CHECK_FASTAG_PAYMENT_STATUS_FAILED" -> {
                isBackPressed = false
                ToastUtils.showShortToast(event.`object` as String)
                activity?.finish()
            }
            "CHECK_FASTAG_PAYMENT_STATUS_SUCCESS" -> {
                val checkStatusResponse: PgCheckStatusResponse =
                    event.`object` as PgCheckStatusResponse
                // Works like the PG success case, but the retry depends on the invoice-id argument
                // and calls checkFastagPaymentStatus.
                if (checkStatusResponse.stopHittingApi == false) {
                    val invoiceId: String? = arguments?.getString(FASTAG_INVOICE_ID)
                    if (invoiceId != null) {
                        CoroutineScope(Dispatchers.Default).launch {
                            CoroutineScope(Dispatchers.Main).launch {
                                view!!.findViewById<LoadingIndicatorView>(R.id.progress_bar).hide()
                            }
                            delay(THREE_SECONDS)
                            httpService.checkFastagPaymentStatus(invoiceId)
                        }
                    }
                } else {
                    isBackPressed = false
                    IntentNavigator().showMessage(
                        context,
                        checkStatusResponse?.deepLink
                    )
                    activity?.finish()
                }
            }
            "CHECK_PG_UPI_STATUS_SUCCESS" -> {
                val checkStatusResponse: PgCheckStatusResponse =
                    event.`object` as PgCheckStatusResponse
                // This retry also needs the stored UPI triple. If the triple is invalid, the
                // screen finishes even when stopHittingApi is false.
                if (checkStatusResponse.stopHittingApi == false && isValidPgArgs(
                        uniqueId, amount, intentResponse
                    )
                ) {
                    CoroutineScope(Dispatchers.Default).launch {
                        delay(THREE_SECONDS)
                        httpService.checkUpiStatus(
                            uniqueId!!,
                            PgCheckStatusBody(
                                amount!!,
                                intentResponse!!
                            )
                        )
                    }
                } else {
                    isBackPressed = false
                    // This case uses showMessageIfNotEmpty with false, unlike the showMessage
                    // calls in the PG and FASTag cases.
                    IntentNavigator().showMessageIfNotEmpty(
                        context,
                        checkStatusResponse?.deepLink,
                        false
                    )
                    activity?.finish()
                }
            }
        }
    }

    private fun logScreenEvent() {
        // screenTime counts from the first request, not from onStart. For example, a request at
        // 1000 ms and a stop at 7000 ms give 6000.
        screenTime = System.currentTimeMillis() - startTime
        AnalyticsEvents.logEvent(
            AnalyticsConstants.screenEventName(),
            EventProperties()
                .putBoolean(AnalyticsConstants.backPressedKey(), isBackPressed)
                .putLong(AnalyticsConstants.screenTimeKey(), screenTime)
                .putString(
                    AnalyticsConstants.userIdKey(),
                    AnalyticsHub.userIdentifier
                )
                .putLong(
                    AnalyticsConstants.resumeTimeKey(),
                    System.currentTimeMillis() - resumeTime
                )
        )
        // The shared identifier is overwritten after logging, so this event carries the previous
        // value and later readers of AnalyticsHub.userIdentifier see this label.
        AnalyticsHub.userIdentifier = "PG Transaction Loader"
    }
}
