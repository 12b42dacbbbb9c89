/*
 * Shows a modal dialog with the convenience fees from an add-money response, the transaction
 * amount, and buttons to close it or go on to payment. The response is stored in the fragment's
 * arguments bundle and read back each time `response` is accessed. `onCreateDialog` inflates the
 * layout, fills in the fee list and the amount, and wires up both buttons. Each button logs a
 * Flurry click event tagged with the pop-up's screen name, then dismisses the dialog. `onStart`
 * records when the dialog became visible, and `onStop` logs a screen-view event with the time
 * spent since then.
 */
package com.ixlevio.paymentgateway

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.widget.LocoButton
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse
import com.ixlevio.ui.dialog.BaseDialogFragment

class ConvenienceFeeDialog() :
    BaseDialogFragment() {

    /**
     * Stores the response under the "response" key. If the response is null, null is stored and no
     * fee list is set up.
     */
    constructor(response: AddMoneySuccessResponse?) : this() {
        arguments = Bundle().apply { putSerializable("response", response) }
    }

    /**
     * Deserialized on every read. The safe cast gives null when the arguments are missing or the
     * stored value has another type.
     */
    val response: AddMoneySuccessResponse?
        get() = arguments?.getSerializable("response") as? AddMoneySuccessResponse

    /**
     * Stays 0 until the first `onStart`.
     */
    private var openedAtMillis = 0L

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The view is inflated against a parent but not attached to it (attachToRoot is false), so
        // the parent only supplies layout params for the root.
        val parent: ViewGroup = LinearLayout(requireContext())
        val v = requireActivity().layoutInflater
            .inflate(R.layout.dialog_convinience_fee, parent, false)
        val dialog = Dialog(v.context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Tapping outside the dialog does not cancel it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setContentView(v)
        dialog.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
        // Without a response, the RecyclerView gets no adapter or layout manager.
        response?.let {
            setupFeeList(v.findViewById(R.id.rec_conv_fee), it.feeDetails)
        }
        bindTransactionAmount(v)
        bindButtons(v)
        return dialog
    }

    private fun setupFeeList(
        recyclerView: RecyclerView?,
        feeDetails: List<AddMoneySuccessResponse.FeeDetail>?,
    ) {
        // The adapter may receive a null list.
        val adapter = FeeDetailAdapter(feeDetails)
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
    }

    private fun bindTransactionAmount(v: View?) {
        v?.findViewById<TextView?>(R.id.tv_txn_amt)?.let {
            // The format string receives the rupee symbol first, then the amount.
            it.text = String.format(
                getString(R.string.trans_amt_title_txt),
                getString(R.string.rupee),
                response?.transactionAmount?.toString(),
            )
        }
    }

    private val closeClickListener =
        View.OnClickListener { onCloseClicked(it) }

    private fun onCloseClicked(view: View) {
        logClickEvent(AnalyticsKeys.closeConvFeeClickEvent())
        dismiss()
    }

    private fun onAddMoneyClicked(view: View) {
        logClickEvent(AnalyticsKeys.addMoneyClickEvent())
        // Opens the payment web view only when both the response and its `requestUrl` are
        // non-null. `dismiss` runs in every case.
        response?.requestUrl?.let { url ->
            response?.let {
                IntentNavigator().openWebViewWithAmount(
                    this.context,
                    url,
                    getString(R.string.payment_txt),
                    it.transactionAmount,
                )
            }
        }
        dismiss()
    }

    private fun bindButtons(v: View?) {
        v?.findViewById<ImageView?>(R.id.close_conv_dialog)
            ?.setOnClickListener(closeClickListener)

        v?.findViewById<LocoButton?>(R.id.txn_add_money)?.setOnClickListener(
            View.OnClickListener {
                onAddMoneyClicked(it)
            },
        )
    }

    fun logClickEvent(eventName: String) {
        AnalyticsHub
            .logEvent(
                eventName,
                EventProperties().putString(
                    AnalyticsKeys.screenNameKey(),
                    "PG payable amount pop up",
                ),
                AnalyticsHub.AnalyticsService.FLURRY,
            )
    }

    override fun getScreenName(): String? {
        return null
    }

    private fun logScreenEvent() {
        (AnalyticsKeys.screenViewEvent()).let {
            // Time spent is now minus `openedAtMillis`. For example, a start at 10000 and a stop
            // at 13500 log 3500 ms.
            AnalyticsEvents.logEventWithOptionalProps(
                it,
                AnalyticsHub.userIdentifier,
                EventProperties().putLong(
                    AnalyticsKeys.timeSpentKey(),
                    System.currentTimeMillis() - openedAtMillis,
                ),
            )
            // This is assigned after the event is logged, so the event above carries the previous
            // identifier value.
            AnalyticsHub.userIdentifier = "PG payable amount pop up"
        }
    }

    override fun onStart() {
        super.onStart()
        // Reset on every start, so the logged duration covers only the most recent visible period.
        openedAtMillis = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Runs on every stop, so a dialog that is stopped several times logs several screen-view
        // events.
        logScreenEvent()
    }
}
