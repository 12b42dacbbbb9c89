/*
 * Drives the password login screen: onClick wires its buttons, the typed username and password go
 * to PasswordLoginViewModel, and the view model's error and loading LiveData show up as toasts and
 * a non-cancelable progress dialog. Login results arrive separately as TrueCallerLoginEvent posts
 * on the EventBus. getLoginResponse receives them on the main thread while the fragment is
 * registered, between onCreate and onDestroy. Contact details and the language label come from the
 * non-deleting preference store, and the time between onStart and onStop is logged as an analytics
 * duration.
 */
package com.ixlevio.user.login

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import com.ixlevio.R
import com.ixlevio.binding.LoginBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.common.widget.dialog.TintedProgressDialog
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.analytics.AnalyticsEvents
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.network.NetworkUtils
import com.ixlevio.presenter.factory.Analytics
import com.ixlevio.user.login.injectors.PasswordLoginViewModel
import com.ixlevio.user.login.model.LoginData
import com.ixlevio.user.resetPassword.dialog.ResetPasswordConfirmDialog
import javax.inject.Inject
import javax.inject.Named
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseLocationFragment(), View.OnClickListener {

    lateinit var binding: LoginBinding
    @Inject
    lateinit var activityNavigator: IntentNavigator
    /**
     * Built in onFragmentViewInflated; because it is lateinit, a loading value that reaches
     * updateLoadingDialog before then would fail on access.
     */
    private lateinit var dialog: TintedProgressDialog
    /**
     * Wall-clock milliseconds set in onStart and subtracted in trackLoginDuration.
     */
    private var startTime = 0L
    companion object {
        fun create() = LoginFragment()
    }

    @Inject
    lateinit var appTracker: Analytics

    /**
     * Supplies the support email, phone number and language name for populateFields, while
     * sharedPref below supplies only the user id for the logout dialog.
     */
    @Inject
    @field:Named("non_deleting")
    lateinit var sharedPrefNonDeleting: dagger.Lazy<PreferenceStore>

    @Inject
    lateinit var sharedPref: dagger.Lazy<PreferenceStore>

    private val viewModel: PasswordLoginViewModel by viewModels()

    override fun setViewId(): Int {
        return R.layout.activity_login
    }


    override fun bindButterKnife(view: View) {
        binding = LoginBinding.bind(view)
    }

    override fun getScreenName(): String? = null

    override fun setupComponents() {
        AppComponentHolder.getInstance().getAppInjector().injectLoginFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts until onDestroy, so login events posted while the fragment is stopped
        // are still delivered to getLoginResponse.
        registerEventBus()
        // Both observers use the fragment itself as lifecycle owner, so they receive values only
        // while it is at least started and are removed when it is destroyed.
        observeErrorMessages()
        observeLoadingState()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    private fun observeErrorMessages() {
        viewModel.errorLiveData.observe(this) { message ->
            showErrorToast(message)
        }
    }

    private fun showErrorToast(msg: String) {
        ToastUtils.showToast(msg)
    }

    private fun observeLoadingState() {
        viewModel.loadingLiveData.observe(this) { isLoading ->
            updateLoadingDialog(isLoading)
        }
    }

    private fun updateLoadingDialog(isLoading: Boolean) {
        if (isLoading) dialog.show() else dialog.dismiss()
    }

    /**
     * Only the three message strings below are handled; every other message posted on the bus,
     * such as the OTP or phone-number events, falls through the when and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getLoginResponse(loginEvent: TrueCallerLoginEvent) {
        when (loginEvent.message) {
            "on_login_failure" -> {
                // LoginRepository posts a String for this message: either the server's JSON
                // "message" field or the generic error text.
                val message = loginEvent.`object` as String
                ToastUtils.showShortToast(message)
                // Stop the loading state so the progress dialog is dismissed
                (viewModel.loadingLiveData as MutableLiveData<Boolean>).postValue(false)
            }
            "on_login_success" -> {
                // The view model takes over the result from here; the fragment does nothing else
                // with it.
                viewModel.handleLoginResponse(loginEvent.`object` as LoginData)
            }
            "logout_from_other_accounts" -> {
                 // Falls back to user id 0 when no id has been stored.
                 val dialog = ResetPasswordConfirmDialog(sharedPref.get().readInt(
                    "user_id", 0)
                )
                // commitAllowingStateLoss lets the dialog be added even when the event lands after
                // the fragment's state was saved, at the cost of losing the transaction on
                // restore.
                childFragmentManager.beginTransaction().add(dialog, "logout_change_password_dialog_tag").commitAllowingStateLoss()
            }
        }
    }

    override fun onFragmentViewInflated() {
        // Only builds the dialog; it is shown later, when loadingLiveData emits true.
        showProgressDialog()
        setClickListeners()
        populateFields()
    }

    private fun showProgressDialog() {
        dialog = TintedProgressDialog(requireContext()).apply {
            setMessage(getString(R.string.signing_in))
            setCancelable(false)
        }
    }

    private fun setClickListeners() {
        binding.forgotPassword.setOnClickListener(this)
        binding.loginButton.setOnClickListener(this)
        binding.showPasswordLayout.setOnClickListener(this)
        binding.actionCallValue.setOnClickListener(this)
        binding.actionEmailValue.setOnClickListener(this)
        binding.openMobileNumberButton.setOnClickListener(this)
        binding.languageLayout.textPrimary.setOnClickListener(this)
    }

    private fun populateFields() {
        // Each field falls back to a bundled value when the store has none; with no language
        // stored, the label is language_string formatted with "English".
        binding.actionEmailValue.setText(sharedPrefNonDeleting.get().readString(
            "email_id",
            getString(R.string.ixlevio_email)
        ))
        binding.actionCallValue.setText(sharedPrefNonDeleting.get().readString(
            "phone_number",
            getString(R.string.ixlevio_phone_number)
        ))
        binding.languageLayout.textSecondary.setText(
            String.format(
                getString(R.string.language_string),
                sharedPrefNonDeleting.get().readString(
                    "user_language_name",
                    "English"
                )
            )
        )
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.show_password -> togglePasswordVisibility()
            R.id.forgot_password -> {
                view.visibility = View.VISIBLE
                val bundle = Bundle()
                bundle.putString("source", "login")
                activityNavigator.openResetPassword(activity,
                    "forgot_password", bundle)
                AnalyticsLogger.logEvent("Login_forgot_password")
            }
            // Checks connectivity first so nothing is sent offline; otherwise the raw field text,
            // null when an input has no text, is passed unchanged to submitLogin.
            R.id.login -> {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtils.showToastRes(R.string.no_internet)
                    return
                }
                AnalyticsLogger.logEvent("Login_Screen_Login")
                val user = binding.usernameInput.text?.toString()
                val password = binding.passwordInput.text?.toString()
                viewModel.submitLogin(user, password)
            }
            R.id.action_call_value -> activityNavigator.dialPhone(
                requireActivity(),
                binding.actionCallValue.text.toString()
            )
            R.id.action_email_value -> activityNavigator.sendEmailEnquiry(
                requireActivity(),
                binding.actionEmailValue.text.toString()
            )
            // Opens the number login screen and then finishes the hosting activity, so this screen
            // is not left on the back stack.
            R.id.open_mobile_number -> {
                IntentNavigator.openNumberLogin(requireActivity())
                AnalyticsLogger.logEvent("Login_Screen_Proceed_With_Mobile_Number")
                if (activity != null) {
                    appCompatActivity.finish()
                }
            }
            R.id.change_tv -> {
                activityNavigator.openSelectLanguage(requireContext(),"login")
            }
        }
    }

    /**
     * A null transformation means the password is currently visible: the first branch masks it and
     * sets the show-password icon, the second reveals it and sets the hide icon.
     */
    private fun togglePasswordVisibility() {
        if (binding.passwordInput.transformationMethod == null) {
            binding.passwordInput.transformationMethod = PasswordTransformationMethod()
            binding.showPassIcon.background = androidx.core.content.ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_show_password_black
            )
        } else {
            binding.passwordInput.transformationMethod = null
            binding.showPassIcon.background = androidx.core.content.ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.ic_hide_password_black
            )
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        binding.passwordInput.text?.length?.let { binding.passwordInput.setSelection(it) }
    }

    override fun onStart() {
        super.onStart()
        // Reset on every onStart, so each visible stretch is timed on its own.
        startTime = System.currentTimeMillis()
    }

    override fun onStop() {
        super.onStop()
        trackLoginDuration()
    }

    /**
     * Logs the elapsed time under the login event name, with the current userIdentifier as value,
     * and only then sets userIdentifier to "Login"; started at 10,000 ms and stopped at 13,500 ms,
     * the duration property is 3,500.
     */
    private fun trackLoginDuration() {
        AnalyticsEvents.logEventWithOptionalProps(eventName = AnalyticsConstants.getLoginEventName(),
            value = AnalyticsHub.userIdentifier,
            properties = EventProperties()
                .putLong(AnalyticsConstants.getDurationKey(), (System.currentTimeMillis() - startTime)) )
        AnalyticsHub.userIdentifier = "Login"

    }
}
