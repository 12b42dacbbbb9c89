/*
 * A non-cancelable confirm dialog that asks ResetPasswordRepository to log out the account whose
 * id is kept in its arguments. Continue starts the request and observes its result with the
 * fragment as owner. A non-null result value stores the returned token under
 * "authentication_token" in SharedPrefs and closes the dialog, while Cancel only closes it.
 * Injection runs in the init block at construction. The binding is inflated in onCreate before
 * super and wired in onCreateView.
 */
package com.ixlevio.user.resetPassword.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixlevio.binding.DialogLogoutChangePasswordBinding
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.preferences.SharedPrefs
import com.ixlevio.ui.dialog.BaseDialogFragment2
import com.ixlevio.user.resetPassword.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class ResetPasswordConfirmDialog() : BaseDialogFragment2() {

    /**
     * The id goes into the arguments bundle rather than a field, so it is restored when the
     * fragment is recreated through the no-argument constructor.
     */
    constructor(userId: Int) : this() {
        arguments = Bundle().apply { putInt("user_id", userId) }
    }

    /**
     * getInt yields 0 when the key is absent; for a dialog built with the no-argument constructor
     * this gives 0, so Continue sends nothing.
     */
    val userId: Int get() = requireArguments().getInt("user_id")

    lateinit var binding: DialogLogoutChangePasswordBinding

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        // Runs during construction, so resetPasswordRepository is set before any click can reach
        // it.
        AppComponentHolder.getInstance().getAppInjector().injectResetPasswordConfirmDialog(this)
    }

    private fun bindListeners() {
        binding.continueButton.setOnClickListener(::onConfirmClick)
        binding.cancelButton.setOnClickListener(::onCancelClick)
    }

    // A user id of 0 means there is no account to log out
    private fun onConfirmClick(view: View) {
        val id = if (userId == 0) null else userId
        id?.also {
            // Each tap on Continue starts a new call and adds a new observer.
            resetPasswordRepository.logoutAccount(it).observe(this) {
                onResetSuccess(it)
            }
        }
    }

    private fun onResetSuccess(result: Result<ResetPasswordResponse>) {
        // When the value is null nothing is stored and the dialog stays open.
        val data = result.value
        if (data != null) {
            SharedPrefs.getInstance()
                .putString("authentication_token", data.data?.token)
            requireDialog().cancel()
        }
    }

    private fun onCancelClick(view: View) {
        requireDialog().cancel()
    }

    override fun isFullScreen(): Boolean = false

    override fun isCancelableDialog(): Boolean = false

    override fun getLayoutResId(): Int = 0

    override fun createContentView(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so createContentView can read binding.root.
        binding = DialogLogoutChangePasswordBinding.inflate(requireActivity().layoutInflater)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bindListeners()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    companion object
}
