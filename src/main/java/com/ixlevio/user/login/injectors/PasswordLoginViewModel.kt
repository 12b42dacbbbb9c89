/*
 * Handles email and password login: it checks both fields, sets loading, and sends Credentials to
 * the login repository. The response's user enters the base flow. Since isSignUp is always false,
 * a consent success leads straight to the dashboard.
 */
package com.ixlevio.user.login.injectors

import androidx.lifecycle.MutableLiveData
import com.ixlevio.R
import com.ixlevio.analytics2.ClickAnalytics
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginData

class PasswordLoginViewModel : BaseLoginViewModel() {

    override fun isSignUp(): Boolean = false

    fun handleLoginResponse(data: LoginData) {
        data.user?.let { handleUserData(it) } ?: showError(getPhrasedString(R.string.some_err_occ))
    }

    override fun trackLogin(loginId: String) {
        ClickAnalytics.trackEvent(loginId)
    }

    fun submitLogin(email: String?, password: String?) {
        // Null, empty or whitespace-only input in either field stops here before loading is
        // posted. After this check both values smart-cast to non-null String for Credentials.
        if (email.isNullOrBlank() || password.isNullOrBlank()) {
            showError(getPhrasedString(R.string.fill_empty_fields))
            return
        }
        (loadingLiveData as MutableLiveData<Boolean>).postValue(true)
        loginHttpApiService.loginWithCredentials(Credentials(email, password))
    }
}
