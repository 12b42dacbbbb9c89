/*
 * Handles OTP sign-in by passing OTP request, call-resend and validation calls to the login
 * repository. When the server response arrives, it records whether the user is signing up and
 * hands the user to the base flow. Analytics events depend on that flag.
 */
package com.ixlevio.user.login.injectors

import com.ixlevio.R
import com.ixlevio.analytics2.ClickAnalytics
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.user.login.model.SignInOtpResponse

class OtpSignInViewModel : BaseLoginViewModel() {

    private var signUpFlag = false

    override fun isSignUp(): Boolean = signUpFlag

    fun resendOtp(phoneId: Long?) {
        loginHttpApiService.requestOtp(phoneId)
    }

    /**
     * Makes the same repository call as resendOtp.
     */
    fun resendForgotSignInOtp(phoneId: Long?) {
        loginHttpApiService.requestOtp(phoneId)
    }

    fun requestCallOtp(phoneId: Long?) {
        loginHttpApiService.resendOtp(phoneId)
    }

    /**
     * The flag must be set before handleUserData, because saving the session and the step after
     * consent both read isSignUp. A response without a user shows a generic error.
     */
    fun handleOtpResponse(data: SignInOtpResponse) {
        signUpFlag = data.isSignUp
        data.userDataResponse?.let { handleUserData(it) } ?: showError(getPhrasedString(R.string.some_err_occ))
    }

    fun verifyOtp(phoneId: Long?, otp: String) {
        loginHttpApiService.validateOtp(phoneId, otp)
    }

    override fun trackLogin(loginId: String) {
        if (isSignUp()) {
            ClickAnalytics.trackScreenEvent(loginId, AnalyticsConstants.OTP_SOURCE)
        } else {
            ClickAnalytics.trackEventWithSource(loginId, AnalyticsConstants.OTP_SOURCE)
        }
    }
}
