/*
 * Runs a load-money request form: it wires the submit button, the "view more" link and the
 * transacted-date field, fills the mode spinner from injected transaction types, and sends a
 * FuelTransactionDetails through the injected repository. Results come back over EventBus instead
 * of return values. A TimeSelectedEvent sets the chosen date, and DashboardEvent messages report
 * whether the submission was accepted or declined. The controller registers itself in init, and
 * destroy() has to be called to unregister it.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import javax.inject.Inject

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.util.Pair
import androidx.fragment.app.FragmentManager
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import com.ixlevio.R
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.binding.LoadMoneyRequestBinding
import com.ixlevio.callback.DateRangePair
import com.ixlevio.common.manager.data.WalletDataManager
import com.ixlevio.common.widget.date_time_picker.TimeSelectedEvent
import com.ixlevio.common.widget.dialog.SublimePickerDialog
import com.ixlevio.constants.DateFormats
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.dashboard.model.FuelTransactionDetails
import com.ixlevio.dashboard.moneyrequest.adapter.TransactionTypeAdapter
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.dashboard.options.TransactionOptionsProvider
import com.ixlevio.common.api.event.DashboardEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class LoadMoneyRequestController(
    private val viewBinding: LoadMoneyRequestBinding,
    private val fragmentManager: FragmentManager,
    private val layoutInflater: LayoutInflater
) {

    private val context = viewBinding.root.context

    private val dateFocusListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus)
            showDatePicker()
    }

    private val dateClickListener = View.OnClickListener {
        showDatePicker()
    }

    private val requestListClickListener = View.OnClickListener {
        AnalyticsLogger.logEvent("Fuel_Load_Money_Load_Req")
        openRequestList()
    }

    private val submitClickListener = View.OnClickListener {
        AnalyticsLogger.logEvent("Fuel_Load_Money_Submit")
        submitForm()
    }

    /**
     * setupTransactionTypes reads the lateinit dashboardUtil, so that field must be assigned
     * before this point, or the read throws UninitializedPropertyAccessException; the only earlier
     * step that passes this along is the onLoadMoneyController hand-off.
     */
    init {
        AppComponentHolder.getInstance().getDashboardEventListener().onLoadMoneyController(this)
        registerEventBus(this)
        bindListeners()
        updateAddMoneyVisibility()
        setupTransactionTypes()
    }

    private fun bindListeners() {
        viewBinding.itemButton.button.setOnClickListener(submitClickListener)
        viewBinding.viewMoreLink.setOnClickListener(requestListClickListener)
        viewBinding.transactedDate.setOnClickListener(dateClickListener)
        viewBinding.transactedDate.onFocusChangeListener = dateFocusListener
    }

    private fun clearForm() {
        viewBinding.refrenceNumber.setText("")
        viewBinding.amount.setText("")
        viewBinding.transactedDate.setText("")
        // Resets the mode to the first transaction type; selectedDateMillis keeps its last value.
        viewBinding.modeSpinner.setSelection(0)
    }

    private var transactionTypeAdapter: TransactionTypeAdapter? = null

    @Inject
    lateinit var dashboardUtil: TransactionOptionsProvider
    @Inject
    lateinit var dashboardHttpService: FastagPaymentRepository

    private fun setupTransactionTypes() {
        transactionTypeAdapter = TransactionTypeAdapter(
            context,
            dashboardUtil.getTransactionTypes(context), layoutInflater
        )

        viewBinding.modeSpinner.adapter = transactionTypeAdapter
    }

    /**
     * The top form's visibility is only ever turned on here, when wallet 0 exists and its meta
     * allows adding money; otherwise it keeps its layout default.
     */
    private fun updateAddMoneyVisibility() {
        if (WalletDataManager.getInstance().getById(0) != null &&
            WalletDataManager.getInstance().getById(0).walletMeta.isShowAddMoneyButton
        ) {
            viewBinding.topFormLayout.show()
        }
    }

    /**
     * The amount must parse as an Int, so "12.5" or "3000000000" both count as unfilled; text made
     * only of spaces still counts as filled.
     */
    private fun isFormFilled(): Boolean {
        return !(viewBinding.refrenceNumber.text.toString().isEmpty() ||
                viewBinding.amount.text.toString().toIntOrNull() == null ||
                viewBinding.transactedDate.text.toString().isEmpty())
    }

    private fun openRequestList() {
        EventBus.getDefault().post(DashboardEvent("open_request_list_page"))
    }

    private var selectedDateMillis: Long? = null

    private var transactionDetails: FuelTransactionDetails? = null
    /**
     * The toInt() below cannot fail, because isFormFilled has already checked the amount with
     * toIntOrNull. The mode is sent as the spinner position, not the item. The outcome arrives
     * later in sendForm.
     */
    private fun submitForm() {
        if (isFormFilled()) {
            // Object To Network Call
            transactionDetails = FuelTransactionDetails(
                viewBinding.refrenceNumber.text.toString(),
                viewBinding.amount.text.toString().toInt(),
                selectedDateMillis,
                viewBinding.modeSpinner.selectedItemPosition
            )
            transactionDetails?.let { dashboardHttpService.updateFuelTransaction(0, it) }
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.fill_all_field),
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    private fun showDatePicker() {
        getOptions().run {
            // A null flag is treated like true, and the dialog is built with the SublimeOptions
            // from the pair's second value.
            if (first == null || first == true) {
                SublimePickerDialog.newInstance(second).show(fragmentManager, "SUBLIME_PICKER")
            } else {
                Toast.makeText(
                    context,
                    context.getString(R.string.no_picker),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Without this call the controller stays registered and keeps getting events and writing to
     * its view after the screen is gone.
     */
    fun destroy() {
        unregisterEventBus(this)
    }

    /**
     * Configures a date-only picker that allows ranges; onDatePickerSetListener keeps only the
     * start of a chosen range.
     */
    fun getOptions(): Pair<Boolean, SublimeOptions> {

        val options = SublimeOptions()

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER)

        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER)

        options.setCanPickDateRange(true)

        return Pair(true, options)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDatePickerSetListener(datePickerBus: TimeSelectedEvent) {
        // The event object must be a DateRangePair; any other type makes the safe cast yield null,
        // which leaves selectedDateMillis null. For a range from day A to day B, only A's millis
        // are stored and shown in slash format.
        if (datePickerBus.message == "item_selected_listener") {
            selectedDateMillis = (datePickerBus.`object` as? DateRangePair<*, *>)?.firstParam as Long?
            viewBinding.transactedDate.setText(
                DateFormats.slashDateFormat().format(
                    selectedDateMillis?.run { Date(this) }
                )
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sendForm(dashboardEventBus: DashboardEvent) {
        // This handler also receives the "open_request_list_page" event that this class posts
        // itself, and it ignores it along with every other message. On acceptance the form is
        // cleared. A decline leaves the input in place so it can be corrected and sent again.
        when (dashboardEventBus.message) {
            "send_fuel_transaction_form_accepted" -> {
                clearForm()
                Toast.makeText(
                    context,
                    context.getString(R.string.query_accepted),
                    Toast.LENGTH_SHORT
                ).show()
            }
            "send_fuel_transaction_form_declined" -> {
                Toast.makeText(
                    context,
                    context.getString(R.string.query_rejected),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
