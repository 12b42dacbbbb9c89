/*
 * Starts password recovery by phone number, through a PhoneNumberController bound to phoneLayout,
 * or by email, with proceedWithOther switching between the two. The isPhoneMode flag decides which
 * input is visible, which input is cleared on a switch, and which values submitResetPassword
 * collects. A submission is checked by ResetPasswordViewModel, then sent as a reset request while
 * the button is disabled. On success, the server's user ID and phone plus the entered inputs go to
 * the "verify_phone" step through IntentNavigator. On failure, a toast is shown.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.ForgotPasswordBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import com.ixlevio.user.resetPassword.dialog2.ResetPasswordViewModel
import javax.inject.Inject

class ForgotPasswordFragment : BaseLocationFragment() {

    private lateinit var binding: ForgotPasswordBinding

    /**
     * Stays null until setupPhoneController runs in onViewCreated; every use goes through ?., so
     * earlier calls do nothing.
     */
    private var phoneNumberController: PhoneNumberController? = null

    // true while the email field is shown instead of the phone widget
    private var isPhoneMode = false

    @Inject
    lateinit var activityNavigator: IntentNavigator

    private val viewModel: ResetPasswordViewModel by viewModels()

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    companion object {
        fun newInstance(source: String?): ForgotPasswordFragment {
            val fragment = ForgotPasswordFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setViewId(): Int = 0

    override fun setupComponents() {}

    override fun onFragmentViewInflated() {}

    /**
     * Must run after onCreateView has set binding.
     */
    fun setClickListeners() = binding.run {
        buttonContinue.setOnClickListener(::submitResetPassword)
        proceedWithOther.setOnClickListener(::toggleMode)
        backArrowIv.setOnClickListener(::goBack)
    }

    override fun bindButterKnife(view: View?) {}

    override fun getScreenName(): String = "Forgot Password"

    private fun submitResetPassword(view: View?) {
        // All three start null and only the fields for the current mode are filled, so the view
        // model gets nulls for the other mode.
        var email: String? = null
        var countryCode: String? = null
        var phoneNo: String? = null
        if (isPhoneMode) {
            email = binding.etEmail.text.toString()
        } else {
            // validateInput returns a triple: a validity flag, an object carrying country_code,
            // and the number. If the flag is false or the controller is null, countryCode and
            // phoneNo stay null and the view model's check decides.
            phoneNumberController?.validateInput(false)?.takeIf {
                it.first
            }?.run {
                countryCode = second?.country_code
                phoneNo = third
            }
        }
        viewModel.validateForgotPasswordInput(
            email,
            countryCode,
            phoneNo,
            isPhoneMode
        )
            .takeIf {
                // Turns a false validation result into null so the request block below is skipped.
                it
            }?.let {
                binding.buttonContinue.isEnabled = false
                binding.progressBar.show()
                viewModel
                    .requestPasswordReset(email, countryCode, phoneNo)
                    ?.observe(viewLifecycleOwner) {
                        // The inputs captured here are forwarded to the verification step together
                        // with the response.
                        onResetPasswordResult(email, phoneNo, countryCode, it)
                    }
            }
    }

    private fun onResetPasswordResult(
        email: String?, phoneNo: String?, countryCode: String?,
        it: Result<ResetPasswordResponse>,
    ) {
        binding.buttonContinue.isEnabled = true
        binding.progressBar.hide()
        // The value wins over the error; if both are null only the button and progress bar are
        // reset.
        it.value?.let { resp ->
            Bundle().apply {
                // These keys form the argument bundle of the "verify_phone" step; entries whose
                // value is null are stored as null.
                putString("source", arguments?.getString("source"))
                putString("USER_ID", resp.data?.userID)
                putString("PHONE", resp.data?.phoneNumber)
                putString("email_id", email)
                putString("phone_no", phoneNo)
                putString("country_code", countryCode)
            }.let {
                activityNavigator.openResetPassword(
                    requireActivity(),
                    "verify_phone",
                    it
                )
            }
        } ?: it.error?.let { error ->
            ToastUtils.showShortToast(error.message)
        }
    }

    private fun toggleMode(view: View?) {
        // The flag is flipped first so updateModeUi draws the new mode.
        isPhoneMode = !isPhoneMode
        updateModeUi()

    }

    private fun goBack(view: View?) = requireActivity().onBackPressed()

    private fun setupPhoneController() {
        // Registered as an observer of this fragment's lifecycle so the controller follows its
        // lifecycle events.
        phoneNumberController = PhoneNumberController(
            childFragmentManager,
            null,
            null,
            R.string.enter_phone_number,
            binding.phoneLayout.root
        ).also { lifecycle.addObserver(it) }
    }

    private fun updateModeUi() = with(binding) {
        phoneLayout.root.applyVisibility(!isPhoneMode)
        inputLayout.applyVisibility(isPhoneMode)
        // Entering email mode clears the phone input, and entering phone mode clears the email
        // text, so the hidden input never keeps old values; the label names the mode a tap
        // switches to.
        proceedWithOther.text = if (isPhoneMode) {
            phoneNumberController?.resetInput()
            getString(R.string.continue_phone)
        } else {
            etEmail.text = null
            getString(R.string.continue_email)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ForgotPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupPhoneController while isPhoneMode is false, so the first call shows the
        // phone widget, hides the email field, clears the email text and sets the label to
        // continue_email.
        updateModeUi()
        setClickListeners()
        setupPhoneController()
        // For the "profile" source the activity title replaces the in-screen back arrow and
        // heading.
        if (arguments?.getString("source") == "profile") {
            requireActivity().title = getString(R.string.title_forgot_password)
            binding.backArrowIv.hide()
            binding.forgotPwdHeading.hide()
        }
    }
}
