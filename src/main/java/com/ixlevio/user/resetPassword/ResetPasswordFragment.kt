/*
 * Shows a form for setting a new password for the user id passed in the arguments, and sends it
 * through UserResetPasswordViewModel once both fields pass PasswordValidator. newInstance stores
 * the "source" and "USER_ID" strings, which onViewCreated and the submit and result handlers read
 * later. Submitting shows the progress bar and disables Save until the observed result arrives. A
 * result carrying a value opens LogoutOtherAccountsDialog and stores the returned user id, while
 * an error is shown as a toast. When the source is "profile", the activity title is set and the
 * in-page back arrow and heading are hidden.
 */
package com.ixlevio.user.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixlevio.R
import com.ixlevio.binding.FragmentResetPasswordBinding
import com.ixlevio.common.base.BaseLocationFragment
import com.ixlevio.core.Result
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.hide
import com.ixlevio.core.helper.show
import com.ixlevio.core.helper.togglePasswordVisibility
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.user.resetPassword.dialog.LogoutOtherAccountsDialog
import com.ixlevio.user.resetPassword.dialog2.UserResetPasswordViewModel
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject
import dagger.Lazy

class ResetPasswordFragment : BaseLocationFragment() {

    /**
     * Wrapped in Dagger's Lazy, so the preference store is only created when get() is first called
     * in handleResetResponse.
     */
    @Inject
    lateinit var sharedPref : Lazy<PreferenceStore>

    /**
     * Injection runs in the constructor, so sharedPref is assigned before any lifecycle callback
     * can reach it.
     */
    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    private val viewModel: UserResetPasswordViewModel by viewModels()
    private lateinit var binding: FragmentResetPasswordBinding


    /**
     * Reads binding, so it must run after onCreateView has assigned it; onViewCreated is where it
     * is called.
     */
    private fun setClickListeners() = binding.run {

        imgShowPass.setOnClickListener { togglePasswordVisibility() }
        imgShowConfirmPass.setOnClickListener { toggleConfirmPasswordVisibility() }
        buttonSave.setOnClickListener { submitPasswordReset() }
        backArrowIv.setOnClickListener { onBackArrowClicked() }
        buttonCancel.setOnClickListener { onCancelClicked() }
    }

    private fun togglePasswordVisibility() {
        binding.password.togglePasswordVisibility(binding.imgShowPass)
    }

    private fun toggleConfirmPasswordVisibility() {
        binding.confirmPassword.togglePasswordVisibility(binding.imgShowConfirmPass)
    }

    private fun submitPasswordReset() {
        val newPassword = binding.password.text.toString()
        val confirmPassword = binding.confirmPassword.text.toString()

        if (PasswordValidator.validateNewPassword(newPassword, confirmPassword)) {
            binding.progressBar.show()
            // Save stays disabled while the request is in flight so another tap cannot start a
            // second request; handleResetResponse turns it back on.
            binding.buttonSave.isEnabled = false
            // Expects a USER_ID argument holding a decimal integer string, for example "42"
            // becomes 42; newInstance is where that argument is set.
            val userId = arguments?.getString("USER_ID")?.toInt()!!
            viewModel.resetPassword(userId, binding.password.text.toString())
                .observe(viewLifecycleOwner) { result ->
                    handleResetResponse(result)
                }
        }
    }

    private fun handleResetResponse(result: Result<ResetPasswordResponse>) {
        binding.progressBar.hide()
        binding.buttonSave.isEnabled = true
        // A non-null value counts as success whatever the response contains; otherwise only the
        // error is reported, and nothing is shown if that is null too.
        val data = result.value
        if (data != null) {
            val source = arguments?.getString("source") ?: ""
            LogoutOtherAccountsDialog(source)
                .show(
                    childFragmentManager, "success_change_password_dialog_tag"
                )
            // Saves the id from the response under "user_id", or 0 when the response carries no
            // user id.
            sharedPref.get().writeInt("user_id", data.data?.userID?.toInt() ?: 0)
        } else {
            val throwable = result.error
            throwable?.let {
                ToastUtils.showShortToast(it.message)
            }
        }
    }

    private fun onBackArrowClicked() {
        requireActivity().onBackPressed()
    }

    private fun onCancelClicked() {
        requireActivity().onBackPressed()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClickListeners()
        val source = arguments?.getString("source")
        // Any other source, including a missing one, keeps the default title, back arrow and
        // heading.
        if (source == "profile") {
            requireActivity().title = getString(R.string.reset_password)
            binding.backArrowIv.hide()
            binding.resetPwdHeading.hide()
        }
    }

    override fun getScreenName(): String? = "Reset Password"

    override fun setupComponents() {
    }

    override fun onFragmentViewInflated() {
    }


    override fun setViewId(): Int = 0

    override fun bindButterKnife(view: View) {
    }


    companion object {
        /**
         * The userId string is later parsed with toInt in submitPasswordReset, so it should hold a
         * decimal integer.
         */
        fun newInstance( source: String?, userId : String?): ResetPasswordFragment {
            return ResetPasswordFragment().apply {
                val bundle = Bundle()
                bundle.putString("source", source)
                bundle.putString("USER_ID",userId)
                arguments = bundle
            }
        }
    }

}
