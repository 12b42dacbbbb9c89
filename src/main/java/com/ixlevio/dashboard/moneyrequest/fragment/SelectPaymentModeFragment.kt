/*
 * Lists the payment methods returned by a convenience-fee lookup for one amount and starts the
 * payment through the method the user picks. newInstance puts the amount and UPI address into the
 * arguments. onActivityCreated reads them, asks the view model for fee data, and handles each
 * LiveData emission in one observer. That observer fills the enabled and disabled lists, shows any
 * limit warning and wires the add-money button. The button acts only after an enabled-list click
 * has set selectedPosition, and onActivityResult later parses the UPI response to report failure
 * or open the status screen.
 */
package com.ixlevio.dashboard.moneyrequest.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixlevio.R
import com.ixlevio.binding.SelectPaymentModeBinding
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.ui.NetworkUtils
import com.ixlevio.core.ui.StringUtils
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.dashboard.moneyrequest.adapter.PaymentModeAdapter
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.ConvenienceFeeResponse
import com.ixlevio.dashboard.moneyrequest.fragment.viewmodel.SelectPaymentModeViewModel
import com.ixlevio.paymentgateway.AddMoneyLimitWarning

class SelectPaymentModeFragment : LegacyBaseFragment() {

    /**
     * Holds the adapter from the latest setUpRecyclerView call, so once both lists are built it
     * refers to the disabled list's adapter, not the enabled one.
     */
    var paymentModeAdapter: PaymentModeAdapter? = null

    private lateinit var viewModel: SelectPaymentModeViewModel
    /**
     * Bundle.getLong returns 0 when the key is missing, so this is null only when the fragment has
     * no arguments at all.
     */
    var txnAmount: Long? = 0
    /**
     * A value of -1 means no method has been chosen yet, and the add-money click handler ignores
     * clicks until it changes.
     */
    var selectedPosition: Int = -1
    /**
     * Only the look of the button changes: it starts dimmed, then goes to full alpha on the first
     * item click, while enabling is decided by selectedPosition.
     */
    val DISABLE_ALPHA_VALUE = 0.3f
    val ENABLE_ALPHA_VALUE = 1f
    private lateinit var binding: SelectPaymentModeBinding

    /**
     * Records the clicked position and pushes it into the adapter attached to paymentModeList. The
     * cast expects that adapter to be a PaymentModeAdapter, as setUpRecyclerView installs.
     * notifyDataSetChanged rebinds every row so the old and new highlights both redraw.
     */
    val itemClickListener = object : ItemSelectListener {
        override fun onItemClick(
            convenienceFeeResponse: ConvenienceFeeResponse.PaymentMethods.Enabled.Method,
            position: Int
        ) {
            selectedPosition = position
            binding.addMoneyButton.alpha = ENABLE_ALPHA_VALUE
            (binding.paymentModeList.adapter as PaymentModeAdapter).selectedPosition = position
            (binding.paymentModeList.adapter as PaymentModeAdapter).notifyDataSetChanged()
        }
    }

    /**
     * Builds a new adapter and vertical layout manager on each call, and a null method list
     * becomes an empty one. isEnabledList is passed through so the adapter can render the two
     * lists differently.
     */
    private fun setUpRecyclerView(
        recyclerView: RecyclerView?,
        method: List<ConvenienceFeeResponse.PaymentMethods.Enabled.Method>?,
        isEnabledList: Boolean
    ) {
        paymentModeAdapter = PaymentModeAdapter(
            method.orEmpty(),
            itemClickListener,
            isEnabledList
        )
        val layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = paymentModeAdapter
    }

    /**
     * Swaps the loader for the content, and runs only when the view model emits data.
     */
    private fun showMainContent() {
        binding.mainLayout.show()
        binding.progressLoader.hide()
    }

    private fun setWarningText(warning: String) {
        binding.errorMessage.text = warning
    }

    override fun getBindingRootView(): View {
        return binding.root
    }

    override fun getScreenName(): String {
        return javaClass.name
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model and its LiveData outlive view recreation
        // within the fragment.
        viewModel = ViewModelProvider(this).get(SelectPaymentModeViewModel::class.java)
        txnAmount = arguments?.getLong(DATA_AMOUNT)
        payeeAddress = arguments?.getString(KEY_UPI_ADDRESS)
        // With a null amount no fetch starts, so the observer never fires and the progress loader
        // stays visible.
        txnAmount?.let {
            viewModel.getConvenienceFeeData(it)
            binding.txnFeeValue.text = getString(R.string.amount_txn_fees, "$it")
        }

        // Every emission reruns this whole block, so both adapters are rebuilt and the button's
        // click listener is replaced.
        viewModel
            .getConvenienceFeeLiveData()
            .observe(
                viewLifecycleOwner,
                { convenienceFeeResponse: ConvenienceFeeResponse ->
                    showMainContent()
                    convenienceFeeResponse.paymentMethods?.enabled?.methods?.let {
                        setUpRecyclerView(binding.paymentModeList, it, true)
                    }
                    // Stays null when the response carries no disabled amount, which sends the
                    // warning logic to the hide branch.
                    val maxAmount =
                        convenienceFeeResponse.paymentMethods?.disabled?.amount?.toString()

                    convenienceFeeResponse.paymentMethods?.disabled?.methods?.let { methods ->
                        when {
                            // The warning shows only when disabled methods exist and a max amount
                            // is present. An error code matching none of the cases below leaves
                            // the message visible with whatever text it already had.
                            methods.isNotEmpty() && !maxAmount.isNullOrEmpty() -> {
                                binding.errorMessage.show()
                                val errorCode =
                                    convenienceFeeResponse.paymentMethods?.disabled?.errorCode
                                when (errorCode) {
                                    // This case and ALREADY_EXCEEDED_TODAYS_LIMIT insert maxAmount
                                    // with String.format, and the other cases use getString format
                                    // arguments. OWN_ACCOUNT_HAVING_LESS_BALANCE shows fixed text
                                    // with no amount.
                                    AddMoneyLimitWarning.DAILY_LIMIT_WILL_BE_EXCEEDED.enumvalue -> {
                                        setWarningText(
                                            java.lang.String.format(
                                                getString(R.string.exhausted_daily_transaction_limit),
                                                maxAmount
                                            )
                                        )
                                    }
                                    AddMoneyLimitWarning.PER_TXN_LIMIT_WILL_BE_EXCEEDED.enumvalue -> {
                                        setWarningText(
                                            getString(
                                                R.string.transaction_cannot_exceed,
                                                maxAmount
                                            )
                                        )
                                    }
                                    AddMoneyLimitWarning.OWN_ACCOUNT_HAVING_LESS_BALANCE.enumvalue -> {
                                        setWarningText(getString(R.string.pg_disabled_technical_reasons))
                                    }
                                    AddMoneyLimitWarning.ALREADY_EXCEEDED_TODAYS_LIMIT.enumvalue -> {
                                        setWarningText(
                                            java.lang.String.format(
                                                getString(R.string.daily_limit_exhausted),
                                                maxAmount
                                            )
                                        )
                                    }
                                    AddMoneyLimitWarning.LAST_TXN_IN_PROGRESS.enumvalue -> {
                                        setWarningText(
                                            getString(
                                                R.string.transaction_pending,
                                                maxAmount
                                            )
                                        )
                                    }
                                }
                            }
                            else -> {
                                binding.errorMessage.hide()
                            }
                        }
                        // Runs whenever the disabled method list is non-null, even when it is
                        // empty.
                        setUpRecyclerView(binding.disabledPaymentModeList, methods, false)
                    }

                    // Reads selectedPosition and txnAmount at click time, not at the time this
                    // listener was set.
                    binding.addMoneyButton.setOnClickListener {
                        if (selectedPosition != -1) {
                            if (NetworkUtils.isNetworkAvailable(context)) {
                                if (txnAmount == null)
                                    ToastUtils.showShortToast(
                                        getString(R.string.amount_not_between_1_and_lakh)
                                    )
                                else {
                                    // Non-null here because of the check above, and it is passed
                                    // as a Double to the web view. The UPI branch sends txnAmount
                                    // as a string instead.
                                    val amount = txnAmount!!
                                    // Position 0 of the enabled list is handled as UPI, and any
                                    // other position opens the response's requestUrl in a web
                                    // view.
                                    if (selectedPosition == 0) {
                                        if (payeeAddress.isNullOrBlank())
                                            ToastUtils.showToastRes(R.string.invalid_upi)
                                        else {
                                            // Uses the companion's shared payeeAddress together
                                            // with the fixed payee name and note.
                                            IntentNavigator().payWithUpi(
                                                requireActivity(),
                                                txnAmount.toString(),
                                                payeeAddress,
                                                payeeName,
                                                transactionNote
                                            )
                                        }
                                    } else
                                        IntentNavigator().openWebViewWithAmount(
                                            context,
                                            convenienceFeeResponse.requestUrl,
                                            getString(R.string.payment_txt),
                                            amount.toDouble()
                                        )
                                }
                            } else {
                                ToastUtils.showToastRes(R.string.no_internet)
                            }
                        }
                    }
                }
            )

        setTitle(getString(R.string.select_payment_mode))
        binding.addMoneyButton.alpha = DISABLE_ALPHA_VALUE
    }

    companion object {
        const val DATA_AMOUNT = "data_amount"
        const val KEY_UPI_ADDRESS = "KEY_UPI_ADDRESS"
        /**
         * Lives in the companion object, so every instance shares it and each onActivityCreated
         * overwrites it.
         */
        var payeeAddress: String? = ""
        val payeeName = "Yes Bank Fastag"
        val transactionNote = "Fastag recharge"
        const val UPI_REQUESTCODE = 67
        const val KEY_APPROVAL_REF_ID = "ApprovalRefNo"
        val RESPONSE = "response"
        val STATUS = "Status"

        /**
         * Callers must create the fragment through this method, because onActivityCreated reads
         * the amount and address only from these arguments.
         */
        fun newInstance(amount: Long, upiAddress: String): SelectPaymentModeFragment {
            val fragment = SelectPaymentModeFragment()
            val bundle = Bundle()
            bundle.putLong(DATA_AMOUNT, amount)
            bundle.putString(KEY_UPI_ADDRESS, upiAddress)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Parses a query-style response, for example "Status=SUCCESS&ApprovalRefNo=12" becomes
        // {Status: SUCCESS, ApprovalRefNo: 12}. A piece without "=" maps "" to "", duplicate keys
        // keep the last value, and "a=b=c" keeps only a to b.
        val text = data?.getStringExtra(RESPONSE) ?: ""
        val dataMap = if (text.isNotEmpty()) {
            text.split("&").associate {
                val (left, right) = if (it.contains("=")) {
                    val split = it.split("=")
                    Pair(split[0], split[1])
                } else Pair("", "")
                left to right
            }
        } else {
            mapOf()
        }
        // FAILURE is matched ignoring case, and this check runs before the request code and result
        // code are looked at.
        if (dataMap.containsKey(STATUS) && dataMap[STATUS]?.equals(
                "FAILURE",
                true
            ) == true
        ) {
            ToastUtils.showShortToast(
                getString(R.string.payment_failed)
            )
        } else if (txnAmount == -1L || requestCode != UPI_REQUESTCODE || resultCode != Activity.RESULT_OK) {
        } else {
            // Reached only when the status is not a failure, txnAmount is not -1, the request code
            // is UPI_REQUESTCODE and the result is RESULT_OK. A missing or empty approval
            // reference is replaced by a random id, so the status screen always gets one.
            var refId: String? = dataMap[KEY_APPROVAL_REF_ID]
            if (refId.isNullOrEmpty()) {
                refId = StringUtils.randomId()
            }
            // Converting the Long amount with toInt keeps only its low 32 bits if it exceeds Int
            // range.
            IntentNavigator().openPaymentStatusWithAmount(
                context,
                refId,
                txnAmount?.toInt(),
                text
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must be inflated here, before onActivityCreated and the click handlers use
        // it.
        binding = SelectPaymentModeBinding.inflate(inflater, container, false)
        return setupUI(inflater, container, R.layout.select_payment_mode_fragment)
    }

    override fun initSearch(searchView: SearchView) {

    }
}
