/*
 * Collects a one-time SMS code and submits it for checking, both for sign-in flows and for
 * phone-number verification. The arguments set by newInstance ("number", "phone_id", "source")
 * pick the layout and decide what happens on success. The view model's live data drives toasts,
 * the progress bar and navigation after sign-in. A code reaches the input field either by typing
 * or from an OtpReadEvent delivered through EventBus while the fragment is started, and reaching
 * four characters submits it. Resending starts a sixty-second countdown that keeps the resend link
 * disabled.
 */
package com.ixlevio.user.login

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.ixlevio.R
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.applyVisibility
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.KeyboardUtils
import com.ixlevio.core.ui.OnboardingNavigator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.network.NetworkUtils
import com.ixlevio.notification.di.FcmRegistrationManager
import com.ixlevio.receiver.OtpReadEvent
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.login.injectors.OtpSignInViewModel
import com.ixlevio.user.login.model.SignInOtpResponse
import dagger.Lazy
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EnterOtpFragment : BaseLocationFragment() {

    @Inject
    lateinit var notificationServiceProvider: Lazy<FcmRegistrationManager>

    @Inject
    lateinit var userRepositoryProvider: Lazy<UserRepository>

    @Inject
    lateinit var apiComponentProvider: Lazy<PreferenceStore>

    @Inject
    lateinit var analyticsProvider: Lazy<PreferenceStore>

    @Inject
    lateinit var activityNavigator: IntentNavigator

    @Inject
    lateinit var sessionManager: FastagPaymentRepository
    /**
     * These lateinit views are assigned only in bindViews, which runs from onFragmentViewInflated,
     * so any use before the view is inflated throws UninitializedPropertyAccessException.
     */
    private lateinit var numberText: TextView
    lateinit var etOtp: EditText
    private lateinit var changeNumber: TextView
    lateinit var progressBar: ProgressBar
    lateinit var resendSms: TextView
    lateinit var time: TextView
    /**
     * Set from the "source" argument in onFragmentViewInflated, defaulting to an empty string. The
     * click handlers, onResume and verifyEvents all read it, so they depend on the view having
     * been inflated first.
     */
    lateinit var source: String
    private val viewModel: OtpSignInViewModel by viewModels()

    /**
     * Injection runs in the constructor, so every injected field is set before any lifecycle
     * callback uses it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * These are nullable because findViewById returns null when the inflated layout lacks the
     * view. setupViews uses safe calls, so either layout chosen by setViewId works.
     */
    private var actionCallValue: TextView? = null
    private var actionEmailValue: TextView? = null

    /**
     * Built on first use by formatPhoneNumber, with the application instance as its context.
     */
    private val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(LocoApplication.getInstance())
    }

    /**
     * Observers use the fragment itself as lifecycle owner and are registered once per fragment
     * instance, not once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeToast()
        observeLoading()
        observeSignInSuccess()
    }

    private fun bindViews() {
        numberText = requireView().findViewById(R.id.number_text)
        etOtp = requireView().findViewById(R.id.et_otp)
        changeNumber = requireView().findViewById(R.id.change_number)
        progressBar = requireView().findViewById(com.boxbash.R.id.progress_bar)
        resendSms = requireView().findViewById(R.id.resend_sms)
        time = requireView().findViewById(R.id.time)
        actionCallValue = requireView().findViewById(R.id.action_call_value)
        actionEmailValue = requireView().findViewById(R.id.action_email_value)
    }

    private fun observeToast() {
        viewModel.errorLiveData.observe(this) { message ->
            showToast(message)
        }
    }

    private fun showToast(message: String) {
        ToastUtils.showShortToast(message)
    }

    private fun observeLoading() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            setLoadingVisible(isLoading)
        }
    }

    private fun setLoadingVisible(isLoading: Boolean) {
        progressBar.applyVisibility(isLoading)
    }

    private fun observeSignInSuccess() {
        viewModel.successLiveData.observe(this) { isSuccess ->
            handleSignInSuccess(isSuccess)
        }
    }

    /**
     * If navigateOnboarding returns true, nothing more happens here. If it returns false, the
     * splash flow is restarted and this activity is finished.
     */
    private fun handleSignInSuccess(isSuccess: Boolean) {
        if (isSuccess.not()) return

        val onboardingNavigator = OnboardingNavigator

        if (onboardingNavigator.navigateOnboarding(requireActivity()).not()) {
            activityNavigator.restartSplash(requireActivity())
            requireActivity().finish()
        }
    }

    /**
     * For "sign_in", going back returns to the number entry screen, but only when isSafe allows
     * it. Every other source logs the change event, opens the number-change screen and finishes
     * this activity.
     */
    private fun onChangeNumberClicked(view: View) {
        if (source == "sign_in") {
            if (isSafe()) {
                this@EnterOtpFragment.requireActivity().onBackPressed()
            }
        } else {
            AnalyticsLogger.logEvent("Enter_Otp_Num_Ver_Change")
            activityNavigator.openNumberChange(
                this@EnterOtpFragment.requireActivity(),
                "Enter_Otp_Num_Ver_Change"
            )
            this@EnterOtpFragment.requireActivity().finish()
        }
    }

    /**
     * All three steps run only with a network: request a new code, re-arm the SMS retriever, and
     * start the countdown that disables the resend link.
     */
    private fun onResendClicked(view: View) {
        AnalyticsLogger.logEvent("Enter_Otp_Num_Ver_Resend")
        if (NetworkUtils.isNetworkAvailable()) {
            resendOtp()
            startSmsRetriever()
            startResendTimer()
        } else {
            ToastUtils.showToastRes(R.string.no_internet)
        }
    }

    /**
     * Bundle.getLong returns 0 when "phone_id" is absent, and the safe call passes null when there
     * are no arguments.
     */
    private fun resendOtp() {
        if (source == "forgot_sign_in") {
            viewModel.resendForgotSignInOtp(arguments?.getLong("phone_id"))
        } else {
            viewModel.resendOtp(arguments?.getLong("phone_id"))
        }
    }

    private fun setupViews() {
        // Stored contact values win, and the string resources are used only when nothing is
        // stored.
        actionEmailValue?.text = SharedPrefs.getNonDeletingInstance().getString("email_id", getString(R.string.ixlevio_email))
        actionCallValue?.text = SharedPrefs.getNonDeletingInstance().getString("phone_number", getString(R.string.ixlevio_phone_number))
        actionCallValue?.setOnClickListener { onCallClicked(it) }
        actionEmailValue?.setOnClickListener { onEmailClicked(it) }
        // numberText set here is the raw number. onFragmentViewInflated then overwrites it with
        // the formatted version right after this method returns.
        if (source == "forgot_sign_in") {
            changeNumber.hide()
            numberText.text = arguments?.getString("number")
        }
    }

    private fun onCallClicked(view: View) {
        activityNavigator.dialPhone(context, actionCallValue?.text.toString())
    }

    private fun onEmailClicked(view: View) {
        activityNavigator.sendEmailEnquiry(context, actionEmailValue?.text.toString())
    }

    /**
     * Parsing with an empty region succeeds only for numbers in international "+" form. For
     * example, "+91 98765 43210" yields country code 91 and national number 9876543210, which fill
     * R.string.country_code_number. Any input that fails to parse is returned unchanged.
     */
    private fun formatPhoneNumber(userInputValue: String): String =
        try {
            val num: Phonenumber.PhoneNumber =
                phoneNumberUtil.parse(userInputValue, "")
            val countryCode = num.countryCode
            val nationalNumber = num.nationalNumber
            this.getString(
                R.string.country_code_number,
                countryCode.toString(),
                nationalNumber.toString()
            )
        } catch (e: NumberParseException) {
            userInputValue
        }

    /**
     * Each call builds a new animator that runs linearly from 0.6 down to 0.0 over 60000 ms. Its
     * start and end listeners disable and then re-enable resend and toggle the time label.
     */
    private fun startResendTimer() {
        ValueAnimator.ofFloat(0.6f, 0.0f).apply {
            duration = 60000L
            interpolator = LinearInterpolator()
            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {
                    resendSms.isEnabled = false
                    time.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                    time.visibility = View.GONE
                    resendSms.isEnabled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            addUpdateListener { onTimerTick(it) }
            start()
        }
    }

    private fun onTimerTick(animation: ValueAnimator) {
        // Width 2 and precision 2 give two decimals. For example, halfway through, at 30 s, the
        // value 0.3 is shown as "0.30".
        time.text = String.format("%02.02f", animation.animatedValue)
    }

    /**
     * Called on every resume and on each resend. Failures are only printed, and the success
     * callbacks do nothing.
     */
    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireContext())
        val task: Task<Void> = client.startSmsRetriever()
        task.addOnSuccessListener { onSmsClientReady(it) }
        task.addOnSuccessListener { onSmsClientSuccess(it) }
        task.addOnFailureListener { logError(it) }
    }

    private fun onSmsClientReady(it: Void?) {

    }

    private fun onSmsClientSuccess(it: Void?) {
    }

    private fun logError(it: Exception) {
        it.printStackTrace()
    }

    /**
     * The layout is chosen before the source field is set, so this reads the arguments directly.
     * Kotlin's nullable equals returns false for a missing source, which selects
     * fragment_enter_otp.
     */
    override fun setViewId(): Int {
        return if (arguments?.getString("source").equals("sign_in") ||
            arguments?.getString("source").equals("forgot_sign_in")
        ) {
            R.layout.fragment_enter_otp_signin
        } else {
            R.layout.fragment_enter_otp
        }
    }

    override fun onFragmentViewInflated() {
        bindViews()
        // This must run before setupViews, which branches on source.
        source = arguments?.getString("source") ?: ""
        setupViews()

        (activity as AppCompatActivity).supportActionBar?.apply {
            setTitle(resources.getString(R.string.enter_otp))
        }
        // If "number" is missing, the label text becomes null.
        numberText.text = arguments?.getString("number")
            ?.let {
                formatPhoneNumber(it)
            }
        KeyboardUtils.requestFocusAndShowKeyboard(context, etOtp)
        etOtp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Submission fires whenever the length becomes exactly 4. Typing a fifth digit does
            // not resubmit, but deleting back to four characters does. A four-character code set
            // by parseOTP also triggers it.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s?.length == 4) {
                    progressBar.show()
                    viewModel.verifyOtp(
                        arguments?.getLong("phone_id"),
                        etOtp.text.toString()
                    )
                }
            }
        })

        changeNumber.setOnClickListener { onChangeNumberClicked(it) }
        resendSms.setOnClickListener { onResendClicked(it) }
    }

    override fun setupComponents() {
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun bindButterKnife(view: View) {

    }

    override fun onResume() {
        super.onResume()
        // The case-insensitive check hides the action bar again on every resume for the
        // forgot-sign-in flow.
        if (source.equals("forgot_sign_in", ignoreCase = true)) {
            (activity as AppCompatActivity).supportActionBar!!.hide()
        }
        startSmsRetriever()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means EventBus events reach this fragment
        // only while it is started. The timer restarts on each start.
        EventBus.getDefault().register(this)
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        trackOtpDuration()
    }

    private var startTime: Long = 0L

    /**
     * Duration is measured from the last onStart. For example, a start at 1000 ms and a stop at
     * 46000 ms log 45000 ms. The identifier is set to "OTP" only after logging, so later events
     * use it.
     */
    private fun trackOtpDuration() {
        AnalyticsEvents.logEventWithOptionalProps(
            AnalyticsConstants.OTP_EVENT,
            AnalyticsHub.userIdentifier,
            EventProperties().putLong(AnalyticsConstants.DURATION, System.currentTimeMillis() - startTime)
        )
        AnalyticsHub.userIdentifier = "OTP"
    }

    /**
     * Delivered on the main thread. For sign-in sources, a success is handed to the view model as
     * a SignInOtpResponse. For other sources, a success shows a toast, hides progress and finishes
     * the activity. A failure expects its object to be the message String.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun verifyEvents(events: TrueCallerLoginEvent) {
        when (events.message) {
            "otp_validation_success" -> {
                if (source == "sign_in" || source == "forgot_sign_in") {
                    // The safe cast means a success whose object is not a SignInOtpResponse is
                    // ignored without any feedback.
                    val response = events.`object` as? SignInOtpResponse
                    if (response != null) {
                        viewModel.handleOtpResponse(response)
                    }
                } else {
                    AnalyticsLogger.logEvent("Num_Ver_Otp_Verified")
                    ToastUtils.showToastRes(R.string.number_verified_successfully)
                    progressBar.hide()
                    activity?.finish()
                }
            }
            "otp_validation_failure" -> {
                progressBar.hide()
                ToastUtils.showShortToast(events.`object` as String)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun parseOTP(event: OtpReadEvent) {
        if (event.message == "read_otp") {
            val message = event.`object` as String
            // setText fires the TextWatcher, so a four-character code read from SMS is submitted
            // without user input.
            etOtp.setText(message)
        }
    }

    companion object {

        /**
         * These keys must match the ones read in setViewId, setupViews, resendOtp and
         * onFragmentViewInflated.
         */
        fun newInstance(phoneNumber: String, id: Long, source: String): EnterOtpFragment {
            val args = Bundle()
            args.putString("number", phoneNumber)
            args.putLong("phone_id", id)
            args.putString("source", source)
            val fragment = EnterOtpFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
