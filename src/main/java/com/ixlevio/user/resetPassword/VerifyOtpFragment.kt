/*
 * Verifies a four-character one-time code and, once the code is accepted, opens the reset-password
 * screen. The arguments set in newInstance hold the ids and contact details that the later steps
 * read. onViewCreated wires the listeners, starts the countdown and SMS retrieval, and shows a
 * masked phone number. Verification runs when the input reaches four characters, either typed or
 * filled from an OtpReadEvent that the event bus delivers between onStart and onStop. A LiveData
 * result then leads either to navigation or to a toast, and when a countdown ends after two or
 * more resends, the resend link is greyed and disabled.
 */
package com.ixlevio.user.resetPassword

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.ixlevio.R
import com.ixlevio.binding.FragmentVerifyAccountBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.core.Result
import com.ixlevio.receiver.OtpReadEvent
import com.ixlevio.user.resetPassword.dialog2.OtpViewModel
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import javax.inject.Inject

class VerifyOtpFragment : BaseLocationFragment() {

    @Inject
    lateinit var activityNavigator: IntentNavigator

    private lateinit var binding: FragmentVerifyAccountBinding
    private val viewModel: OtpViewModel by viewModels()

    /**
     * Injection runs when the object is constructed, before any lifecycle callback, so
     * activityNavigator is set by the time onVerifyOtpResult uses it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    companion object {
        /**
         * verifyOtp parses the "USER_ID" string as an Int, resend reads email_id, country_code and
         * phone_no, "PHONE" is only displayed, and a "source" of "profile" changes the header and
         * is passed on to the next screen.
         */
        fun newInstance(
            source: String?,
            userId: String?,
            phone: String?,
            emailId: String?,
            phoneNo: String?,
            countryCode: String?
        ): VerifyOtpFragment {
            val fragment = VerifyOtpFragment()
            fragment.arguments = Bundle().apply {
                putString("source", source)
                putString("USER_ID", userId)
                putString("PHONE", phone)
                putString("email_id", emailId)
                putString("phone_no", phoneNo)
                putString("country_code", countryCode)
            }
            return fragment
        }
    }

    /**
     * Counts every resend tap, including taps whose request fails, and is checked only when a
     * countdown ends.
     */
    private var resendCount = 0

    private fun onVerifyClicked(view: View) {
        // The text watcher already verifies at four characters, so this button mainly covers a
        // retry after a failed attempt.
        if (binding.otpInput.text?.length == 4) {
            verifyOtp()
        }
    }

    private fun onResendClicked(view: View) {
        resendCount++
        binding.progressBar.show()

        viewModel.requestOtp(
            arguments?.getString("email_id"),
            arguments?.getString("country_code"),
            arguments?.getString("phone_no")
        )?.observe(viewLifecycleOwner) { result ->
            onResendResult(result)
        }
    }

    private fun onResendResult(result: Result<*>) {
        binding.progressBar.hide()
        // Only a non-null value counts as success, so a failed resend leaves the link visible and
        // does not restart the timer or the SMS retriever.
        if (result.value != null) {
            startResendTimer()
            startSmsRetriever()
        }
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }


    private fun startResendTimer() {
        viewModel.startCountdown(
            object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    binding.resendText.hide()
                    binding.otpTimer.show()
                }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    binding.otpTimer.hide()
                    binding.resendText.show()

                    // No further resends after the second attempt
                    if (resendCount >= 2) {
                        binding.resendText.apply {
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.smalltext_lightgrey_54))
                            setOnClickListener(null)
                        }
                    }
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            },
            { animation ->
                updateTimerText(animation)
            }
        )
    }

    private fun updateTimerText(animation: ValueAnimator) {
        // The animator calls this on every update, and the text is written only while isSafe()
        // returns true.
        if (isSafe()) {
            binding.otpTimer.text = String.format(requireContext().getString(R.string.request_in), animation.animatedValue)
        }
    }

    private fun startSmsRetriever() {
        viewModel.startSmsRetriever(SmsRetriever.getClient(requireContext()))
    }

    private fun verifyOtp() {
        // USER_ID must be present and numeric, because a missing or non-numeric value throws here.
        val userId = arguments?.getString("USER_ID")?.toInt() as Int

        // The button stays disabled until onVerifyOtpResult turns it back on, which limits
        // duplicate taps while a request is pending.
        binding.verifyButton.isEnabled = false
        binding.progressBar.show()

        viewModel.verifyOtp(userId, binding.otpInput.text.toString())
            .observe(viewLifecycleOwner) { result ->
                onVerifyOtpResult(result)
            }
    }

    private fun onVerifyOtpResult(result: Result<ResetPasswordResponse>) {
        binding.verifyButton.isEnabled = true
        binding.progressBar.hide()

        if (result.value != null) {
            // Only source and USER_ID are passed to the reset screen, and the contact details stay
            // here.
            activityNavigator.openResetPassword(requireActivity(), "reset_password", Bundle().apply {
                putString("source", arguments?.getString("source"))
                putString("USER_ID", arguments?.getString("USER_ID"))
            })
        } else {
            // If there is neither a value nor an error, nothing is shown.
            result.error?.let {
                ToastUtils.showShortToast(it.message)
            }
        }
    }

    fun setupListeners() {
        binding.verifyButton.setOnClickListener { onVerifyClicked(it) }
        binding.resendText.setOnClickListener { onResendClicked(it) }
        binding.backArrow.setOnClickListener { onBackClicked(it) }

        binding.otpInput.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This fires on every edit, so filling the field with four characters, whether
                // typed, pasted or set by parseOTP, starts verification without a tap.
                if (s?.length == 4) {
                    verifyOtp()
                }
            }

            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    /**
     * Only events whose message is "read_otp" are handled, and their payload must be a String;
     * setText then triggers the text watcher above.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(event: OtpReadEvent) {
        if (event.message == "read_otp") {
            binding.otpInput.setText(event.`object` as String)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here because the fragment manager adds it to the container.
        binding = FragmentVerifyAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with onStop, so SMS events reach this fragment only while it is
        // started.
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        unregisterEventBus()
    }

    override fun setViewId(): Int = 0

    override fun setupComponents() {}

    override fun bindButterKnife(view: View) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        // The first countdown runs with resendCount at 0, so the resend link stays hidden until
        // that countdown ends.
        startResendTimer()
        startSmsRetriever()

        // From the profile flow, the activity title shows the heading and the in-layout back arrow
        // and heading are hidden.
        if (arguments?.getString("source") == "profile") {
            requireActivity().title = getString(R.string.verify_account)
            binding.backArrow.hide()
            binding.verifyAccHeading.hide()
        }

        // For a phone number of ten characters or more, the first five and last four characters
        // are kept and the ones between become stars. For example, "9876543210" becomes
        // "98765*3210", a nine-character number is unchanged, and shorter numbers are shown as
        // they are.
        arguments?.let { args ->
            args.getString("PHONE")?.let { phone ->
                // Mask the middle digits of the phone number
                binding.identityText.text = String.format(
                    getString(R.string.enter_otp_to),
                    if (phone.length >= 9) phone.replaceRange(5, phone.length - 4, "*".repeat(phone.length - 9)) else phone
                )
            }
        }
    }

    override fun onFragmentViewInflated() {}

    override fun getScreenName(): String = "Verify Password"

}
