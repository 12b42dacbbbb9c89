/*
 * Checks the forgot-password form and sends it to the repository's forgotPassword call, returning
 * its LiveData. Which fields are checked depends on whether the form is in email or phone mode.
 * Only the email branch shows a toast on failure.
 */
package com.ixlevio.user.resetPassword.dialog2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.core.ui.ToastUtils
import com.ixlevio.user.resetPassword.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class ResetPasswordViewModel : ViewModel() {

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectResetPasswordMainDialog(this)
    }

    fun validateForgotPasswordInput(
        email: String?,
        countryCode: String?,
        phoneNumber: String?,
        isEmail: Boolean,
    ): Boolean {
        // With isEmail true, a null, blank or badly formed email fails; with isEmail false, a
        // missing country code or phone number fails silently. The other mode's fields are never
        // checked, so isEmail true with an empty phone number still passes.
        if (isEmail && (email.isNullOrBlank() || !PasswordValidator.isValidEmail(email))) {
            ToastUtils.showToastRes(R.string.invalid_email)
            return false
        }

        if (!isEmail && (countryCode.isNullOrBlank() || phoneNumber.isNullOrBlank())) {
            return false
        }

        return true
    }

    fun requestPasswordReset(
        email: String?,
        countryCode: String?,
        phoneNumber: String?,
    ): LiveData<Result<ResetPasswordResponse>> {
        return resetPasswordRepository.forgotPassword(email, countryCode, phoneNumber)
    }
}
