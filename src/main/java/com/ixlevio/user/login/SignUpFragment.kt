/*
 * Runs the phone-number sign-up screen: it checks the entered number, asks the login repository to
 * validate it, and opens OTP entry when a success event arrives on the EventBus. Dependencies are
 * injected in the initializer. bindButterKnife creates the view binding, and then
 * onFragmentViewInflated fills the contact and language text, wires the clicks and builds the
 * phone-number controller. The submitting flag is set once a request goes out and cleared by
 * either result event, so taps in between are ignored. The EventBus subscription runs from onStart
 * to onStop, and onStop also logs how long the screen was visible since onStart.
 */
package com.ixlevio.user.login

import android.view.View
import androidx.databinding.DataBindingUtil
import butterknife.ButterKnife
import com.ixlevio.R
import com.ixlevio.binding.ConsentAgreementBaseBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.network.NetworkUtils
import com.ixlevio.user.data.model.ValidateNumberResponse
import javax.inject.Inject
import javax.inject.Named
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignUpFragment : BaseLocationFragment() {

  companion object {
    fun newInstance(): SignUpFragment {
      val fragment = SignUpFragment()
      return fragment
    }
  }

  /**
   * Set in onStart and read in sendSignUpEvent during onStop, so each logged duration covers one
   * start-to-stop span.
   */
  private var startTime: Long = 0

  @Inject
  lateinit var httpService: LoginRepository

  @Inject
  @field:Named("non_deleting")
  lateinit var sharedPrefNonDeleting: dagger.Lazy<PreferenceStore>

  @Inject
  lateinit var activityNavigator: IntentNavigator

  /**
   * True from the moment validateNumber is called until a success or failure event arrives;
   * requestOtp does nothing while it is true.
   */
  var submitting: Boolean = false
  lateinit var binding: ConsentAgreementBaseBinding
  private var phoneNumberController: PhoneNumberController? = null

  init {
    AppComponentHolder.getInstance().getAppInjector().injectSignUpFragment(this)
  }

  override fun onFragmentViewInflated() {
    populateFields()
    bindClickListeners()
    setupPhoneNumberController()
  }

  override fun bindButterKnife(view: View) {
    // Binds to the already inflated view, so it only works once requireView has a view; the !!
    // throws if the layout has no data-binding root.
    binding = DataBindingUtil.bind(requireView())!!
    ButterKnife.bind(this, requireView())
  }

  override fun setupComponents() {
  }

  override fun getScreenName(): String? {
    return null
  }

  override fun setViewId(): Int {
    return R.layout.fragment_number_login
  }

  override fun onStart() {
    super.onStart()
    startTime = System.currentTimeMillis()
    // Result events are only delivered between onStart and onStop; a response arriving while
    // stopped does not reach verifyEvents.
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    sendSignUpEvent()
    EventBus.getDefault().unregister(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    binding.unbind()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding.unbind()
  }

  // Logs how long the sign-up screen was shown, then marks the current screen as sign-up
  private fun sendSignUpEvent() {
    // For example, a start at 10000 and a stop at 14500 give a duration of 4500 ms.
    val durationMilli = System.currentTimeMillis().minus(startTime)
    AnalyticsEvents.logEventWithOptionalProps(
      AnalyticsConstants.screenEventName,
      AnalyticsHub.userIdentifier,
      EventProperties().putLong(AnalyticsConstants.durationKey, durationMilli)
    )
    // The event above is tagged with the identifier set before this call, so this assignment must
    // stay after the log call.
    AnalyticsHub.userIdentifier = "Sign-Up"
  }

  private fun populateFields() {
    // Each text falls back to a string resource when the non-deleting store holds no value for the
    // key.
    binding.consentThirdLine.text =
      sharedPrefNonDeleting.get().readString("email_id", getString(R.string.ixlevio_email))
    binding.consentOne.text =
      sharedPrefNonDeleting.get().readString(
        "phone_number",
        getString(R.string.ixlevio_phone_number)
      )
    // language_string is used as a format pattern that takes the stored language name, or
    // "English" if none is stored.
    binding.llMultipleLanguage.textSecondary.text = getString(R.string.language_string)
      .format(sharedPrefNonDeleting.get().readString("user_language_name", "English"))
  }

  private fun bindClickListeners() {
    binding.consentsSubmit.setOnClickListener {
      AnalyticsLogger.logEvent("Sign_Up_Screen_Next")
      if (!NetworkUtils.isNetworkAvailable()) {
        ToastUtils.showToastRes(R.string.no_internet)
        return@setOnClickListener
      } else requestOtp()
    }
    binding.consentOne.setOnClickListener {
      activityNavigator.dialPhone(context, binding.consentOne.text.toString())
    }
    binding.consentThirdLine.setOnClickListener {
      activityNavigator.sendEmailEnquiry(context, binding.consentThirdLine.text.toString())
    }
    binding.updateButton.setOnClickListener {
      IntentNavigator.openUsernameLogin(activity)
      AnalyticsLogger.logEvent("Sign_Up_Screen_Proceed_With_Login_Id")
    }
    binding.llMultipleLanguage.textPrimary.setOnClickListener {
      activityNavigator.openSelectLanguage(requireContext(), "login")
    }
  }

  private fun setupPhoneNumberController() {
    phoneNumberController = PhoneNumberController(
      requireActivity().supportFragmentManager, null, null, R.string.enter_phone_number,
      binding.consentsPhoneNumber.root
    )

    lifecycle.addObserver(phoneNumberController!!)
  }

  private fun requestOtp() {
    if (!submitting) {
      // The result's first value is the validity flag, second supplies country_code and third is
      // the number; a null controller makes the whole block a no-op.
      val res = phoneNumberController?.validateInput(false)
      res?.let {
        if (!it.first) return
        if (!NetworkUtils.isNetworkAvailable()) {
          ToastUtils.showToastRes(R.string.no_internet)
          return
        }
        binding.progressBar.visibility = View.VISIBLE
        // A missing country code is sent as an empty string, while a null number returns before
        // the request, leaving submitting false.
        httpService.validateNumber(res.second?.country_code ?: "", it.third ?: return)
        submitting = true
      }
    }
  }

  /**
   * Runs on the main thread. A success message carries a ValidateNumberResponse that opens OTP
   * entry tagged "sign_in". A failure carries a String shown as a toast. Any other message changes
   * nothing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun verifyEvents(events: TrueCallerLoginEvent) {
    if (events.message == "number_received_success") {
      binding.progressBar.visibility = View.GONE
      submitting = false
      val res = (events.`object` as ValidateNumberResponse)
      ToastUtils.showShortToast(res.message)
      activityNavigator.openEnterOtp(
        activity, res.number, res.phoneId,
        "sign_in"
      )
    } else if (events.message == "number_received_failure") {
      ToastUtils.showShortToast(events.`object` as String)
      binding.progressBar.visibility = View.GONE
      submitting = false
    }
  }
}
