/*
 * Collects a phone number for verification. On tap it either requests a fresh OTP for the stored
 * phone id or adds the number again, then opens OTP entry when a matching success event arrives.
 * The "source" argument given to newInstance prefixes every analytics event name. The controller
 * and click listener are set up in onActivityCreated, after onCreateView has assigned the binding.
 * Repository results come back as TrueCallerLoginEvent messages while the fragment sits between
 * onStart and onStop; on success the OTP screen is opened and the host activity is finished.
 */
package com.ixlevio.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import com.ixlevio.R
import com.ixlevio.binding.FragmentVerifyPhoneNoBinding
import com.ixlevio.common.base.LegacyBaseFragment
import com.ixlevio.common.controller.PhoneNumberController
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.user.data.model.AddNumberResponse
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VerifyPhoneNumberFragment : LegacyBaseFragment() {

  companion object {
    /**
     * The source is kept in the fragment arguments, so the framework restores it when the fragment
     * is recreated.
     */
    fun newInstance(source: String): VerifyPhoneNumberFragment {
      val fragment = VerifyPhoneNumberFragment()
      val bundle = Bundle()
      bundle.putString("source", source)
      fragment.arguments = bundle
      return fragment
    }
  }

  private lateinit var binding: FragmentVerifyPhoneNoBinding
  @Inject
  lateinit var httpService: LoginRepository
  @Inject
  lateinit var activityNavigator: IntentNavigator

  val sharedPref: SharedPrefs? = SharedPrefs.getInstance()

  private var phoneNumberController: PhoneNumberController? = null

  init {
    AppComponentHolder.getInstance().getAppInjector().inject(this)
  }

  private fun bindSendButton() {
    binding.verifyButton.setOnClickListener {
      AnalyticsLogger.logPrefixedEvent(arguments?.getString("source"), "Send_Otp")
      // A stored 0 means no phone id. If sharedPref is null, id is null, which also differs from
      // 0L; isNumberChanged then compares null to the new number, so the add-number branch runs.
      val id = sharedPref?.getLong("user_phone_id", 0L)
      val res = phoneNumberController?.validateInput(false)
      res?.let {
        if (!it.first) return@setOnClickListener

        // A stored phone id with an unchanged number only needs a new OTP; otherwise the number is added again
        if (id != 0L && !isNumberChanged("+${it.second?.country_code}${it.third}")) {
          binding.loadingIndicator.show()
          httpService.requestOtp(id)
        } else {
          // The number is marked unverified before it is sent again, so the flag stays false until
          // a later step sets it.
          sharedPref?.putBoolean("is_phone_no_verified", false)
          binding.loadingIndicator.show()
          httpService.addNumber(
            true, res.second?.country_code ?: "",
            res.third ?: return@setOnClickListener
          )
        }
      }
    }
  }

  /**
   * The caller builds the number as "+" plus the country code plus the number, e.g. "91" and
   * "9876543210" give "+919876543210". A missing stored value reads as "", which never equals that
   * string.
   */
  private fun isNumberChanged(newNumber: String): Boolean {
    val lastNumber = sharedPref?.getString("user_number", "")
    return lastNumber != newNumber
  }

  private fun setupPhoneNumberController() {
    val view = binding.headerLayout.root
    phoneNumberController = PhoneNumberController(
      childFragmentManager, null, null,
      R.string.enter_phone_number, view
    )
    // The controller observes this fragment's lifecycle, so it receives the same lifecycle
    // callbacks.
    lifecycle.addObserver(phoneNumberController!!)
  }

  private fun openEnterOtpScreen(res: AddNumberResponse) {
    activityNavigator.openEnterOtp(
      activity,
      res.number,
      res.id,
      "verify_phone_num"
    )
    // Finishing the host activity right after starting OTP entry keeps this screen from staying
    // behind it.
    requireActivity().finish()
  }

  override fun getBindingRootView(): View {
    return binding.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setupPhoneNumberController()
    bindSendButton()

    AnalyticsLogger.logPrefixedEvent(arguments?.getString("source"), "Ver_Num_Dialog")
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The binding is assigned here, before onActivityCreated and getBindingRootView read it.
    binding = FragmentVerifyPhoneNoBinding.inflate(inflater, container, false)
    return setupUI(inflater, container, R.layout.fragment_verify_phone_no)
  }

  override fun initSearch(search: SearchView?) {
  }

  override fun getScreenName(): String? {
    return null
  }

  override fun onStart() {
    super.onStart()
    EventBus.getDefault().register(this)
  }

  override fun onStop() {
    super.onStop()
    EventBus.getDefault().unregister(this)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun verifyEvents(events: TrueCallerLoginEvent) {
    // Hidden for every event, including messages the when below ignores.
    binding.loadingIndicator.hide()
    // Both success messages carry an AddNumberResponse and both failure messages carry a String,
    // so the casts depend on this pairing.
    when (events.message) {
      "number_added_success" -> openEnterOtpScreen(events.`object` as AddNumberResponse)
      "otp_request_sent_success" -> openEnterOtpScreen(events.`object` as AddNumberResponse)
      "number_added_failure" -> ToastUtils.showShortToast(events.`object` as String)
      "otp_request_sent_failure" -> ToastUtils.showShortToast(events.`object` as String)
    }
  }

}
