/*
 * Holds the change-password step's logic. Checking the current, new and confirm fields is handed
 * to PasswordValidator, and the change itself to the injected ResetPasswordRepository, whose
 * LiveData result the caller observes. The repository is injected in init through the injector's
 * injectResetPasswordDialog entry, so it is ready as soon as the view model exists.
 */
package com.ixlevio.user.resetPassword.dialog2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.ui.PasswordValidator
import com.ixlevio.user.resetPassword.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import javax.inject.Inject

class ChangePasswordViewModel : ViewModel() {

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectResetPasswordDialog(this)
    }

    fun validatePasswords(
        currentPassword: String,
        newPassword: String,
        confirmPassword: String
    ): Boolean {
        return PasswordValidator.validatePasswordChange(currentPassword, newPassword, confirmPassword)
    }

    fun changePassword(
        loginId: String,
        password: String,
        currentPass: String
    ): LiveData<Result<ChangePasswordResponse>> {
        return resetPasswordRepository.changePassword(loginId, password, currentPass)
    }
}
