/*
 * Collects a limit amount and a limit name from a two-field form, checks them, copies them into a
 * LimitViewModel and asks it to create the limit. onViewCreated registers the fragment on
 * EventBus, gets the view model and gives it the fastag id from the "fastag_id" argument.
 * onDestroyView unregisters it. The result arrives as a LimitEvent on the main thread. Success
 * shows a toast and finishes the host activity, and failure shows the event's object as a toast.
 */
package com.ixlevio.fastag.limit

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ixlevio.R
import com.ixlevio.binding.DualInputFormBinding
import com.ixlevio.core.ui.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CreateLimitFragment : Fragment() {

    private lateinit var newLimitViewModel: LimitViewModel

    /**
     * createLimit runs only when validateInputs has accepted both fields and written them into the
     * view model.
     */
    private fun onCreateClicked(view: View) {
        if (validateInputs()) {
            newLimitViewModel.createLimit()
        }
    }

    /**
     * Both fields are checked on every call, so both error toasts can appear together. The amount
     * is stored on the view model before the name is checked: for "500" with a blank name, amount
     * becomes 500.0 but the result is false. isDigitsOnly rejects values such as "12.5" or "-3",
     * so only whole non-negative amounts pass.
     */
    private fun validateInputs(): Boolean {
        var result = false
        var isAmountDigitValid: Boolean
        if (!binding.locoTextInputEdit.text.toString().isBlank()
            && TextUtils.isDigitsOnly(binding.locoTextInputEdit.text.toString())
        ) {
            newLimitViewModel.amount = binding.locoTextInputEdit.text.toString().toFloat()
            isAmountDigitValid = true
        } else {
            isAmountDigitValid = false
            ToastUtils.showShortToast(getString(R.string.amount_is_not_valid))
        }
        when {
            // A blank name clears the flag even when the amount was valid, so the flag ends up
            // true only when both fields passed.
            binding.locoTextInputEdit2.text.toString().isBlank() -> {
                isAmountDigitValid = false
                ToastUtils.showShortToast(getString(R.string.limit_name_not_valid))
            }
            else -> newLimitViewModel.limitName = binding.locoTextInputEdit2.text.toString()
        }
        if (isAmountDigitValid) {
            result = true
        }
        return result
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_create_new_limit,
            container,
            false
        )

        return binding.root
    }

    lateinit var binding: DualInputFormBinding

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only the two create-limit messages are handled; any other LimitEvent is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(limitingFastagEvent: LimitEvent) {
        when (limitingFastagEvent.message) {
            LimitEvent.eventTypes.createLimitSuccess -> {
                ToastUtils.showShortToast(getString(R.string.limit_create_success))
                activity?.finish()
            }
            LimitEvent.eventTypes.createLimitFailure -> {
                ToastUtils.showShortToast(limitingFastagEvent.`object`.toString())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registering here pairs with the unregister in onDestroyView, so events are received only
        // while the view exists.
        EventBus.getDefault().register(this)
        newLimitViewModel = ViewModelProvider(this).get(LimitViewModel::class.java)
        // Null when the fragment was created without arguments; newInstance always supplies the
        // id.
        newLimitViewModel.limitId = arguments?.getString("fastag_id")
        binding.buttonSave.setOnClickListener {
            onCreateClicked(it)
        }
    }

    companion object FACTORY {
        /**
         * The id is stored under "fastag_id", the key onViewCreated reads back.
         */
        fun newInstance(fastagId: String): CreateLimitFragment {
            val createLimitFragment = CreateLimitFragment()
            val args = Bundle()
            args.putString("fastag_id", fastagId)
            createLimitFragment.arguments = args
            return createLimitFragment
        }
    }
}
