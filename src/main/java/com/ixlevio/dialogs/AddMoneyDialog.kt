/*
 * Collects an amount and a note in a non-cancelable dialog and, on confirmation, posts a
 * TransactionEvent on the default EventBus, choosing its message from the "txn_type" argument.
 * newInstance stores that argument, onCreate builds the binding, and onCreateView injects
 * dependencies, sets the texts and routes both option layouts to one click listener. Option one
 * only dismisses. Option two checks the inputs, then posts the event and dismisses, or shows a
 * toast and keeps the dialog open.
 */
package com.ixlevio.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.ixlevio.R
import com.ixlevio.binding.DialogAddMoneyBinding
import com.ixlevio.cards.model.CardTransactionRequest
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.upperCaseLocale
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.events.TransactionEvent
import com.ixlevio.ui.dialog.BaseDialogFragment2
import org.greenrobot.eventbus.EventBus

class AddMoneyDialog : BaseDialogFragment2() {
    companion object {
        /**
         * Only the exact string "add_money" selects the add texts and event; any other value, or a
         * missing argument, gives the remove-money variant.
         */
        fun newInstance(state: String): AddMoneyDialog {
            val dialog = AddMoneyDialog()
            val bundle = Bundle()
            bundle.putString("txn_type", state)
            dialog.arguments = bundle
            return dialog
        }
    }

    lateinit var binding: DialogAddMoneyBinding
    override fun createContentView(): View {
        return binding.root
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_add_money
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is built before super.onCreate, so it already exists whenever
        // createContentView returns binding.root.
        binding = DialogAddMoneyBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
        updateTexts()
        binding.buttonLayout.optionOneLayout.setOnClickListener(handleClickListener)
        binding.buttonLayout.optionTwoLayout.setOnClickListener(handleClickListener)
        // The keyboard is requested here and again in onResume through a delayed post.
        KeyboardUtils.requestFocusAndShowKeyboard(requireActivity(), binding.creditAmountInput)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Show the keyboard after a short delay
        binding.creditAmountInput.postDelayed({
            val imm =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.creditAmountInput, 0)
        }, 300)
    }

    override fun isCancelableDialog(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    /**
     * One listener serves both buttons; it tells them apart by comparing the clicked view's id
     * with each layout's id.
     */
    private var handleClickListener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            binding.buttonLayout.optionOneLayout.id -> {
                this@AddMoneyDialog.dismiss()
            }
            binding.buttonLayout.optionTwoLayout.id -> {
                if (areFieldsFilled()) {
                    // The event is posted before dismiss, so the request is built while the input
                    // fields still hold the user's text.
                    postTransaction(v)
                    this@AddMoneyDialog.dismiss()
                } else {
                    Toast.makeText(
                        context,
                        R.string.fill_empty_fields,
                        Toast.LENGTH_SHORT
                    ).show()

                }
            }
        }
    }

    /**
     * For "add_money" the heading shows the add_money string and the confirm button shows the same
     * string passed through upperCaseLocale; otherwise both use remove_money_running.
     */
    private fun updateTexts() {
        if (isAddMoney()) {
            binding.headingText.text = getString(R.string.add_money)
            binding.buttonLayout.optionTwoText.text = getString(R.string.add_money).upperCaseLocale()
        } else {
            binding.headingText.text = getString(R.string.remove_money_running)
            binding.buttonLayout.optionTwoText.text =
                getString(R.string.remove_money_running).upperCaseLocale()
        }
    }

    private fun buildTransactionRequest(): CardTransactionRequest {
        return CardTransactionRequest(
            amount = binding.creditAmountInput.text.toString().toDouble(),
            comment = binding.notesInput.text.toString()
        )
    }

    private fun isAddMoney(): Boolean {
        return "add_money" == requireArguments().getString("txn_type")
    }

    /**
     * For example, amount "12.5" with note "rent" passes, amount "abc" fails, and an empty note
     * fails; a note of only spaces passes because the check rejects only a zero-length string.
     */
    private fun areFieldsFilled(): Boolean {
        return binding.creditAmountInput.text.toString().toDoubleOrNull() != null &&
                !"".contentEquals(binding.notesInput.text.toString())
    }

    /**
     * The id is checked again, so an event is posted only for optionTwoLayout; both messages carry
     * a request built from the same two fields.
     */
    private fun postTransaction(view: View) {
        when (view.id) {
            binding.buttonLayout.optionTwoLayout.id -> {
                if (isAddMoney()) {
                    EventBus.getDefault().post(
                        TransactionEvent(
                            "add_money_user_approved",
                            buildTransactionRequest()
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        TransactionEvent(
                            "remove_money_user_approved",
                            buildTransactionRequest()
                        )
                    )
                }
            }

        }
    }
}
