/*
 * Lets a user change their password with three password fields (current, new and confirm), each
 * with a visibility toggle, plus save and cancel buttons. Saving reads the account phone from
 * SharedPrefs, checks the entries through ChangePasswordViewModel and then submits them. The
 * observed result re-enables the button and either shows LogoutOtherAccountsDialog or toasts the
 * error, logging an analytics event in both cases. The "source" argument set by newInstance
 * decides the activity title and is passed on to the dialog and to the forgot-password screen.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.ChangePasswordBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.Result
import com.ixlevio.analytics.AnalyticsLogger
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.togglePasswordVisibility
import com.ixlevio.cache.IntentNavigator
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.user.resetPassword.dialog.LogoutOtherAccountsDialog
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import com.ixlevio.user.resetPassword.dialog2.ChangePasswordViewModel
import javax.inject.Inject

class ChangePasswordFragment : BaseLocationFragment() {


    @Inject
    lateinit var activityNavigator: IntentNavigator

    private val viewModel: ChangePasswordViewModel by viewModels()
    private lateinit var binding: ChangePasswordBinding

    init {
        // Injection runs in the constructor so activityNavigator is set before any lifecycle
        // callback or click handler reads it.
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    companion object {
        /**
         * A null source is stored as null and later reaches the success dialog as an empty string.
         */
        fun newInstance(source: String?): ChangePasswordFragment {
            val fragment = ChangePasswordFragment()
            val args = Bundle()
            args.putString("source", source)
            fragment.arguments = args
            return fragment
        }
    }

    override fun setViewId(): Int = 0

    override fun setupComponents() {

    }

    override fun onFragmentViewInflated() {

    }

    /**
     * Only called from onViewCreated, after onCreateView has set binding; calling it earlier would
     * throw on the uninitialised lateinit.
     */
    private fun setClickListeners() {
        with(binding) {
            forgotPasswordTv.setOnClickListener(::openForgotPassword)
            showCurrentPassIcon.setOnClickListener(::toggleCurrentPasswordVisibility)
            showPasswordIcon.setOnClickListener(::toggleNewPasswordVisibility)
            showConfirmPassIcon.setOnClickListener(::toggleConfirmPasswordVisibility)
            saveButton.setOnClickListener(::submitChangePassword)
            cancelButton.setOnClickListener(::goBack)
        }
    }

    override fun bindButterKnife(view: View?) {}

    override fun getScreenName(): String = "Change Password"

    private fun openForgotPassword(view: View?) {
        // Forwards this fragment's own arguments, including "source", to the forgot-password flow.
        activityNavigator.openResetPassword(requireActivity(), "forgot_password", arguments)

    }

    private fun toggleCurrentPasswordVisibility(view: View?) {
        binding.currentPasswordEdit.togglePasswordVisibility(binding.showCurrentPassIcon)
    }

    private fun toggleConfirmPasswordVisibility(view: View?) =
        with(binding) {
            confirmPasswordEdit.togglePasswordVisibility(showConfirmPassIcon)
        }

    private fun toggleNewPasswordVisibility(view: View?) =
        with(binding) {
            passwordEdit.togglePasswordVisibility(showPasswordIcon)
        }

    private fun submitChangePassword(view: View?) {
        // A missing or empty "username" makes the chain below yield null, so nothing is submitted
        // and no message is shown.
        val phone = SharedPrefs.getInstance().getString("username", "")

        phone
            ?.takeIf { it.isNotEmpty() }
            ?.takeIf {
                // Arguments are in the order current, new, confirm; a false result stops the
                // submission.
                viewModel.validatePasswords(
                    binding.currentPasswordEdit.text.toString(),
                    binding.passwordEdit.text.toString(),
                    binding.confirmPasswordEdit.text.toString()
                )
            }?.let {
                // The button stays disabled and the progress bar visible until
                // onChangePasswordResult runs, so a second tap cannot start a parallel request.
                binding.saveButton.isEnabled = false
                binding.progressBar.show()
                // Note the order differs from validatePasswords: phone, then new password, then
                // current password.
                viewModel.changePassword(
                    phone,
                    binding.passwordEdit.text.toString(),
                    binding.currentPasswordEdit.text.toString()
                )
                    .observe(viewLifecycleOwner) {
                        onChangePasswordResult(it)
                    }
            }
    }

    private fun onChangePasswordResult(it: Result<ChangePasswordResponse>) {
        binding.saveButton.isEnabled = true
        binding.progressBar.hide()
        // A value takes priority over an error; if both are null only the button and progress bar
        // are reset.
        it.value?.let {
            LogoutOtherAccountsDialog(arguments?.getString("source") ?: "").show(
                childFragmentManager, "success_change_password_dialog_tag"
            )
            AnalyticsLogger.logEvent("CHANGE_PASSWORD_SUCCESS")
        } ?: it.error?.let { error ->
            ToastUtils.showShortToast(error.message)
            AnalyticsLogger.logEvent("CHANGE_PASSWORD_FAILURE")
        }
    }

    private fun goBack(view: View?) = requireActivity().onBackPressed()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = ChangePasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        // The title is changed only for the "profile" source; any other source leaves the activity
        // title as it is.
        if (arguments?.getString("source") == "profile") {
            requireActivity().title = getString(R.string.change_password)
        }
    }

}
