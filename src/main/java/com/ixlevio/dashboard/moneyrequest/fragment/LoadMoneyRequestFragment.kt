/*
 * Runs the screen where the user enters an amount to add to a wallet and sees the bank and UPI
 * details to transfer to. On view creation it asks the view model for payment-gateway preferences.
 * The answer comes back as a DashboardEvent on the EventBus and drives inflateViewWithData, which
 * fills in the balance, account details and warnings. The proceed button checks the amount and
 * opens payment-mode selection. Add-money results come back as more events, and inflateError turns
 * failure codes into field errors. The EventBus registration lasts from onStart to onStop, and a
 * payment-gateway notification starts a fresh preferences load.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import javax.inject.Inject

import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.binding.AccountDetailsBinding
import com.ixlevio.binding.LoadMoneyRequestBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.AmountFormatter
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.PgEvents
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.AddMoneySuccessResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.LoadMoneyRequestViewModel
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgAddMoneyNoEntityResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgCheckStatusResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.PgResponseNew
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.network.NetworkUtils
import com.ixlevio.notification.NotificationEvent
import com.ixlevio.paymentgateway.AddMoneyFailureReason
import com.ixlevio.paymentgateway.ConvenienceFeeDialog
import com.ixlevio.paymentgateway.PgTransactionStatusFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * binding is lateinit and assigned in onCreateView, so every other lifecycle method and event
 * handler here needs onCreateView to have run first.
 */
class LoadMoneyRequestFragment : LegacyBaseFragment() {

    companion object {
        private const val WALLET_TYPE = "wallet_type"

        /**
         * type is stored under WALLET_TYPE: 0 and 2 are the only values that load preferences, 0
         * hides the gateway section, and 2 selects the add-money title. lastTxn is stored only
         * when non-null, and setupController turns it into a status dialog.
         */
        fun newInstance(str: String?, type: Int, lastTxn: PgCheckStatusResponse?): LoadMoneyRequestFragment {
            val myFragment = LoadMoneyRequestFragment()
            val args = Bundle()
            args.putInt(WALLET_TYPE, type)
            lastTxn?.let {
                args.putParcelable("PG_RESPONSE_OBJ", it)
            }
            myFragment.arguments = args
            return myFragment
        }
    }

    /**
     * Tag used when showing ConvenienceFeeDialog after a successful add-money event.
     */
    private val CONVINIENCE_FEE_DIALOG = "convinience_fee_dialog"
    private lateinit var binding: LoadMoneyRequestBinding
    /**
     * Created in setupController and destroyed in onDestroyView; null before and after that span.
     */
    private var loadMoneyRequestController: LoadMoneyRequestController? = null
    private var loadMoneyRequestViewModel: LoadMoneyRequestViewModel? = null
    /**
     * Reported in the screen-view event. It is recomputed from the cached last transaction in
     * onResume and forced to true by the LAST_TXN_IN_PROGRESS error.
     */
    private var transactionStatus = false
    private lateinit var accountDetailsBinding: AccountDetailsBinding
    @Inject
    lateinit var activityNavigator: IntentNavigator
    private var transactionStatusDialog: PgTransactionStatusFragment? = null
    /**
     * Stays null until the YES_WALLET_PG_PREF_SUCCESS event arrives; the proceed button and
     * logScreenEvent both read it.
     */
    var pgPreferencesResponse: PgResponseNew? = null
    /**
     * Set whenever an error is put on enterAmountLayout, so the next text change clears the error
     * once instead of on every keystroke.
     */
    private var errorShown: Boolean = false
    /**
     * Set in onStart; logScreenEvent subtracts it from the current time to get how long the screen
     * was visible.
     */
    private var screenStartTime: Long = 0

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dashboard listener is told about this fragment before any views are inflated.
        AppComponentHolder.getInstance().getDashboardEventListener().onLoadMoneyRequest(this)
        binding = LoadMoneyRequestBinding.inflate(inflater, container, false)
        // Account-detail views are reached through this second binding on mainCl, not through
        // binding directly.
        accountDetailsBinding = AccountDetailsBinding.bind(binding.mainCl)
        return setupUI(inflater, container, R.layout.fragment_load_money_request)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        loadMoneyRequestController?.destroy()
    }

    override fun onStart() {
        screenStartTime = System.currentTimeMillis()
        // Registering here and unregistering in onStop means the MAIN-thread subscribers below
        // only get events while the fragment is started.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The screen event is logged before unregistering, using the start time of this same
        // onStart.
        logScreenEvent()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader stays visible until a preferences success or failure event hides it.
        setShowLoader(true)
        loadMoneyRequestViewModel = ViewModelProvider(this).get(LoadMoneyRequestViewModel::class.java)
        // For any other wallet type the method returns here, before the button listener and text
        // watcher are attached, so the field gets no rupee prefix from this method.
        if (arguments?.get(WALLET_TYPE) == 2 || arguments?.get(WALLET_TYPE) == 0) {
            loadMoneyRequestViewModel?.getPgPreferences()
        } else {
            return
        }
        binding.proceedMoneyButton.setOnClickListener {
            // The rupee symbol is stripped first; input that is blank after stripping goes to the
            // "cannot be blank" branch.
            if (!binding.amoutEt.text.toString().replace(getString(R.string.rupee), "").isBlank()) {
                val enteredAmount =
                    binding.amoutEt.text.toString().replace(getString(R.string.rupee), "").toDoubleOrNull()
                // Valid amounts are whole numbers from 1 to 100000 inclusive. For example, "₹250"
                // becomes 250.0 and passes, while "₹99.5" fails the modulo check, "₹100001" fails
                // the upper bound, and "₹1,000" parses to null and fails. Every failure is
                // reported as AMOUNT_ZERO with "0".
                if (enteredAmount == null || enteredAmount < 1 || enteredAmount > 100000 || enteredAmount % 1 != 0.0) {
                    binding.enterAmountLayout.setError(getString(R.string.amount_not_between_1_and_lakh))
                    PgEvents.sendLoadMoneyClick(AddMoneyFailureReason.AMOUNT_ZERO.enumvalue, "0")
                    errorShown = true
                } else {
                    if (NetworkUtils.isNetworkAvailable()) {
                        // Proceeds only after preferences with at least one account entry have
                        // arrived; otherwise the click returns without feedback.
                        if (!pgPreferencesResponse?.accountDetails.isNullOrEmpty()) {
                            // The UPI address comes from the first account entry and falls back to
                            // an empty string.
                            val upi = pgPreferencesResponse?.accountDetails?.get(0)?.content?.upiAddress ?: ""
                            activityNavigator.openSelectPaymentMode(getBaseActivity(), enteredAmount.toLong(), upi)
                            // Disabled to block repeat taps while payment-mode selection is open;
                            // onResume and the add-money event handlers make it clickable again.
                            binding.proceedMoneyButton.isClickable = false
                            KeyboardUtils.hideKeyboard(view, context)
                        } else {
                            return@setOnClickListener
                        }
                    } else {
                        ToastUtils.showToastRes(R.string.no_internet)
                    }
                }
            } else {
                binding.enterAmountLayout.setError(getString(R.string.amount_cannot_be_blank))
                PgEvents.sendLoadMoneyClick(AddMoneyFailureReason.NO_AMOUNT_ENTERED.enumvalue, "")
                errorShown = true
            }
        }
        // The field starts as just the rupee symbol, with the cursor placed after it.
        binding.amoutEt.setText(getString(R.string.rupee))
        binding.amoutEt.text?.let { Selection.setSelection(binding.amoutEt.text, it.length) }
        binding.amoutEt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(query: CharSequence, start: Int, before: Int, count: Int) {
                // Clears the error only once per error, using the errorShown flag.
                if (errorShown) {
                    binding.enterAmountLayout.error = null
                    errorShown = false
                }
            }

            override fun beforeTextChanged(
                query: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                // Abstract Method of TextWatcher Interface.
            }

            // If the user deletes the rupee symbol, the whole text is reset to the symbol alone,
            // so "₹500" minus "₹" becomes "₹", not "₹500". The reset fires this callback again,
            // but the text then contains the symbol, so it does not loop.
            override fun afterTextChanged(editable: Editable) {
                val editTextContent: String = editable.toString()
                if (!editTextContent.contains(getString(R.string.rupee))) {
                    binding.amoutEt.setText(getString(R.string.rupee))
                    binding.amoutEt.text?.let { Selection.setSelection(it, it.length) }
                }
            }
        })
    }

    /**
     * true shows the progress loader and hides the account-details block; false does the reverse.
     */
    private fun setShowLoader(bool: Boolean) {
        if (bool) {
            binding.progressLoader.show()
            binding.accountDetails.root.hide()
        } else {
            binding.progressLoader.hide()
            binding.accountDetails.root.show()
        }
    }

    private fun inflateViewWithData(data: PgResponseNew) {
        // A pending last transaction switches the screen to warning mode and hides amount entry.
        if (data.lastTxnDetails?.processing == true) {
            setWarningText(getString(R.string.transaction_pending, data.lastTxnDetails?.amount.toString()))
        }
        // For wallet type 0, hidePgSection also hides warningRl, so the pending-transaction
        // warning set just above is not shown.
        if (arguments?.get(WALLET_TYPE) == 0) {
            hidePgSection()
        } else {
            if (data.allModesDisabled == true) {
                setWarningText(getString(R.string.disabled_payment_gateway))
            } else {
                showPgSection()
            }
        }
        val accountDetailList = data.accountDetails
        // Index 1 holds the bank account content and index 0 holds the UPI entry. A null list
        // counts as size -1, so both values become null.
        val accountDetails = if ((accountDetailList?.size ?: -1) >= 2) {
            accountDetailList?.get(1)?.content
        } else {
            null
        }
        val accountDetailsForUpiAddress = if ((accountDetailList?.size ?: -1) >= 1) {
            accountDetailList?.get(0)
        } else {
            null
        }
        val upiAddressContent = accountDetailsForUpiAddress?.content
        // The balance is formatted by AmountFormatter and then placed into the price_format
        // string.
        data.yapAccountBalance?.let {
            val yapAccountBalance = it.toDouble()
            binding.accountBalanceValue.text =
                String.format(getString(R.string.price_format), AmountFormatter.formatAmount(yapAccountBalance))
        }
        // Collects "Title : value" lines for copy-all and share, skipping blank fields. The name
        // and number lines get a leading space and a space before the newline; the other lines do
        // not.
        var str = ""
        accountDetails?.accountName?.let { accountName ->
            if (accountName.isNotBlank()) {
                accountDetailsBinding.accountName.text = accountName
                str += " " + accountDetailsBinding.accountNameTitle.text.toString() + " : " +
                    accountName + " \n"
            }
            // The copy listener is attached whenever the name is non-null, even if it is blank.
            accountDetailsBinding.copyAccountNameIv.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(accountName, accountDetailsBinding.accountName.id)
            }
        }
        accountDetails?.accountNumber?.let { accountNumber ->
            if (accountNumber.isNotBlank()) {
                accountDetailsBinding.accountNumber.text = accountNumber
                str += " " + accountDetailsBinding.accountNumberTitle.text + " : " +
                    accountNumber + " \n"
            }
            accountDetailsBinding.copyAccountNumberIv.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(accountNumber, accountDetailsBinding.accountNumber.id)
            }
        }
        accountDetails?.accountType?.let { accountType ->
            if (accountType.isNotBlank()) {
                accountDetailsBinding.accountType.text = accountType
                str += accountDetailsBinding.accountTypeTitle.text.toString() + " : " + accountType + "\n"
            }
            accountDetailsBinding.copyAccountTypeIv.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(accountType, accountDetailsBinding.accountType.id)
            }
        }
        accountDetails?.bankName?.let { bankName ->
            if (bankName.isNotBlank()) {
                accountDetailsBinding.bankName.text = bankName
                str += accountDetailsBinding.bankNameTitle.text.toString() + " : " + bankName + "\n"
            }
            accountDetailsBinding.copyBankNameIv.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(bankName, accountDetailsBinding.bankName.id)
            }
        }
        // Unlike the fields above, the IFSC copy listener is attached even when ifscCode is null.
        val ifscCode = accountDetails?.ifscCode
        if (ifscCode?.isNotBlank() == true) {
            accountDetailsBinding.ifscCode.text = ifscCode
            str += accountDetailsBinding.bankIfscCodeTitle.text.toString() + " : " + ifscCode + "\n"
        }
        accountDetailsBinding.copyIfscCodeIv.setOnClickListener {
            loadMoneyRequestViewModel?.copyText(ifscCode, accountDetailsBinding.ifscCode.id)
        }
        val upiAddress = upiAddressContent?.upiAddress
        val upiTitle = accountDetailsForUpiAddress?.title
        // The UPI block is shown only when the first entry has a non-empty title; otherwise its
        // title, container and divider are hidden.
        if (!upiTitle.isNullOrEmpty()) {
            accountDetailsBinding.upiDetailsTitleTv.text = upiTitle
            upiAddress?.let { it ->
                accountDetailsBinding.upiAddressTv.text = it
                str += accountDetailsBinding.upiAddressTitle.text.toString() + " : " + it + "\n"
            }
            accountDetailsBinding.copyUpiAddress.setOnClickListener {
                loadMoneyRequestViewModel?.copyText(upiAddress, accountDetailsBinding.upiAddressTv.id)
            }
        } else {
            accountDetailsBinding.upiDetailsTitleTv.hide()
            accountDetailsBinding.upiCl.hide()
            accountDetailsBinding.upiDivider.hide()
        }
        // The lambdas read str when clicked, so they see the fully built text.
        accountDetailsBinding.copyAllTv.setOnClickListener {
            loadMoneyRequestViewModel?.copyText(str, accountDetailsBinding.copyAllTv.id)
        }
        accountDetailsBinding.shareTv.setOnClickListener {
            share(str)
        }
    }

    /**
     * Shares the assembled details, using a subject line formatted with the app name.
     */
    private fun share(str: String) {
        activityNavigator.shareText(
            requireActivity(),
            str,
            String.format(getString(R.string.share_ixlevio_details), getString(R.string.app_name))
        )
    }

    /**
     * Re-enables the proceed button when returning from payment-mode selection, and refreshes
     * transactionStatus from the cached preferences.
     */
    override fun onResume() {
        super.onResume()
        transactionStatus = pgPreferencesResponse?.lastTxnDetails?.processing == true
        binding.proceedMoneyButton.isClickable = true
    }

    /**
     * Shows the warning text without hiding or showing any other views.
     */
    private fun setWarningTextOnly(warnintTextstring: String) {
        binding.warningRl.show()
        binding.warningTv.text = warnintTextstring
    }

    /**
     * Warning mode: the gateway section stays visible, but the heading, amount field, proceed
     * button and "or" row are hidden.
     */
    private fun setWarningText(warningTextstring: String) {
        binding.warningRl.show()
        binding.warningTv.text = warningTextstring
        showPgSection()
        binding.addMoneyHeadingTv.hide()
        binding.enterAmountLayout.hide()
        binding.proceedMoneyButton.hide()
        binding.orRl.hide()
    }

    private fun showPgSection() {
        binding.walletIv.show()
        binding.accountBalanceText.show()
        binding.accountBalanceValue.show()
        binding.addMoneyCl.show()
        binding.addMoneyDividerLayout.show()
    }

    /**
     * Also hides warningRl, so calling this after setWarningText removes the warning again.
     */
    private fun hidePgSection() {
        binding.addMoneyDividerLayout.hide()
        binding.addMoneyCl.hide()
        binding.warningRl.hide()
    }

    /**
     * Dispatches on the message string. The type of event.object depends on the message: a String
     * for failures, a PgResponseNew for preferences success, and JSON text for the add-money
     * results.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgPreferences(event: DashboardEvent) {
        when (event.message) {
            "YES_WALLET_PG_PREF_FAILED" -> {
                // Hides both the loader and the details, whereas setShowLoader(false) would show
                // the details.
                binding.progressLoader.hide()
                binding.accountDetails.root.hide()
                ToastUtils.showShortToast(event.`object` as String)
            }
            "YES_WALLET_PG_PREF_SUCCESS" -> {
                setShowLoader(false)
                pgPreferencesResponse = event.`object` as PgResponseNew
                inflateViewWithData(pgPreferencesResponse!!)
            }
            "PG_ADD_MONEY_SUCCESS" -> {
                binding.progressLoader.hide()
                binding.proceedMoneyButton.isClickable = true
                val response =
                    Gson().fromJson(event.`object`.toString(), AddMoneySuccessResponse::class.java)
                // The amount is read back from the field, not from the response; for example,
                // "₹500" becomes 500.0. It stays null if the fragment has no context.
                response.transactionAmount = context?.getString(R.string.rupee)?.let {
                    binding.amoutEt.text.toString().replace(
                        it,
                        ""
                    ).toDouble()
                }
                PgEvents.sendLoadMoneyClick(
                    AddMoneyFailureReason.ADD_MONEY_SUCCESS.enumvalue,
                    response.transactionAmount?.toString()
                )
                val convenienceFeeDialog = ConvenienceFeeDialog(response)
                // The dialog is shown only while a fragmentManager is available.
                fragmentManager?.let { convenienceFeeDialog.show(it, CONVINIENCE_FEE_DIALOG) }
            }
            "PG_ADD_MONEY_FAILED" -> {
                binding.progressLoader.hide()
                binding.proceedMoneyButton.isClickable = true
                ToastUtils.showShortToast(event.`object` as String)
            }
            "PG_ADD_MONEY_NO_ENTITY" -> {
                binding.progressLoader.hide()
                binding.proceedMoneyButton.isClickable = true
                val response =
                    Gson().fromJson(event.`object`.toString(), PgAddMoneyNoEntityResponse::class.java)
                inflateError(response)
            }
        }
    }

    /**
     * Maps errorEnum to a field error. ALREADY_EXCEEDED_TODAYS_LIMIT and DAILY_LIMIT_EXCEEDED show
     * the same message. Unmatched codes leave the field unchanged but are still logged and still
     * set errorShown.
     */
    private fun inflateError(response: PgAddMoneyNoEntityResponse) {
        when (response.errorEnum) {
            AddMoneyFailureReason.ALREADY_EXCEEDED_TODAYS_LIMIT.enumvalue -> {
                binding.enterAmountLayout.setError(
                    getString(
                        R.string.remaining_transaction_limit_for_today,
                        response.maxAmount.toString()
                    )
                )
            }
            AddMoneyFailureReason.NOT_ENABLED_FOR_USER.enumvalue -> {
                binding.enterAmountLayout.setError(getString(R.string.not_enabled_for_this_user))
            }
            AddMoneyFailureReason.LAST_TXN_IN_PROGRESS.enumvalue -> {
                // Logs the screen event before setting transactionStatus to true, so the logged
                // value reflects the earlier state. The warning amount comes from the cached
                // preferences, not from this response.
                logScreenEvent()
                transactionStatus = true
                setWarningText(getString(R.string.transaction_pending, pgPreferencesResponse?.lastTxnDetails?.amount.toString()))
            }
            AddMoneyFailureReason.PER_TXN_LIMIT_EXCEEDED.enumvalue -> {
                binding.enterAmountLayout.setError(getString(R.string.transaction_cannot_exceed, response.maxAmount?.toString()))
            }
            AddMoneyFailureReason.DAILY_LIMIT_EXCEEDED.enumvalue -> {
                binding.enterAmountLayout.setError(getString(R.string.remaining_transaction_limit_for_today, response.maxAmount?.toString()))
            }
            AddMoneyFailureReason.OWN_ACCOUNT_HAVING_LESS_BALANCE.enumvalue -> {
                binding.enterAmountLayout.setError(getString(R.string.pg_txn_high_failure_error))
            }
        }
        response.errorEnum?.let {
            // Sends the raw field text, rupee symbol included.
            PgEvents.sendLoadMoneyClick(it, binding.amoutEt.text.toString())
        }
        errorShown = true
    }

    /**
     * pgStatus is sent as -1 when no preferences are loaded. The third argument is true when there
     * are no last-transaction details. The duration is measured from onStart: a start at 1000 ms
     * and a log at 6000 ms gives 5000.
     */
    private fun logScreenEvent() {
        loadMoneyRequestViewModel?.sendScreenViewEvent(
            pgPreferencesResponse?.pgStatus ?: -1,
            transactionStatus,
            pgPreferencesResponse?.lastTxnDetails == null,
            System.currentTimeMillis() - screenStartTime
        )
    }

    override fun setupController(view: View) {
        super.setupController(view)
        // Only type 2 gets the add-money title; every other type, or missing arguments, gets the
        // load-money title.
        if (arguments?.getInt(WALLET_TYPE) != 2) {
            setTitle(getString(R.string.load_money_title))
        } else {
            setTitle(getString(R.string.add_money))
        }
        loadMoneyRequestController =
            LoadMoneyRequestController(binding, childFragmentManager, layoutInflater)
        arguments?.let {
            val lastTransaction: PgCheckStatusResponse? = it.getParcelable("PG_RESPONSE_OBJ")
            lastTransaction?.let {
                // The dialog is kept in a field so receivePgNotification can dismiss it later.
                transactionStatusDialog = PgTransactionStatusFragment(lastTransaction, null)
                fragmentManager?.let { manager ->
                    transactionStatusDialog?.show(manager, "transaction_dialog")
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receivePgNotification(event: NotificationEvent) {
        // On a gateway notification, the status dialog is dismissed, the gateway views are hidden
        // and preferences are reloaded. The loader then shows until the next preferences event.
        if (event.message == "NOTIFICATION_PG_RECEIVED") {
            transactionStatusDialog?.dismiss()
            binding.warningRl.hide()
            binding.addMoneyDividerLayout.hide()
            binding.addMoneyCl.hide()
            setShowLoader(true)
            loadMoneyRequestViewModel?.getPgPreferences()
        }
    }

    /**
     * Search and menu expand/collapse callbacks do nothing on this screen.
     */
    override fun initSearch(searchView: SearchView) {}

    override fun onMenuItemActionExpand() {}

    override fun onMenuItemActionCollapse() {}

    /**
     * Returns null as the screen name.
     */
    override fun getScreenName(): String? {
        return null
    }
}
