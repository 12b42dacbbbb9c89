/*
 * Sends the new password for a user id to the repository's resetPassword call and returns its
 * LiveData result for the caller to observe. The repository is injected in init through the
 * injector's injectResetPasswordConfirmDialog entry, so it is set before resetPassword can be
 * called.
 */
package com.ixlevio.user.resetPassword.dialog2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.user.resetPassword.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class UserResetPasswordViewModel : ViewModel() {

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().injectResetPasswordConfirmDialog(this)
    }

    fun resetPassword(
        userId: Int,
        password: String
    ): LiveData<Result<ResetPasswordResponse>> {
        return resetPasswordRepository.resetPassword(userId, password)
    }
}
