/*
 * Logs in through the Truecaller SDK. The callback parses the shared profile's number against its
 * country code with libphonenumber. For a valid number it posts loading and sends the national
 * number plus the profile to the login repository. handleOtpResponse then takes the server's
 * sign-up flag and user into the base flow. The failure and verification-required callbacks do
 * nothing.
 */
package com.ixlevio.user.login.injectors

import androidx.lifecycle.MutableLiveData
import com.ixlevio.R
import com.ixlevio.analytics2.ClickAnalytics
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.analytics.AnalyticsConstants
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.user.login.model.SignInOtpResponse
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

class TrueCallerLoginViewModel : BaseLoginViewModel() {

    private var signUpFlag: Boolean = false

    /**
     * The caller hands this object to the SDK; only a successful profile share has any effect.
     */
    val trueCallbackCallback = object : ITrueCallback {
        override fun onFailureProfileShared(error: TrueError) = Unit

        override fun onSuccessProfileShared(profile: TrueProfile) {
            try {
                val parsedNumber = getPhoneNumberUtil()
                    .parse(profile.phoneNumber, profile.countryCode)
                // An unparseable or invalid number posts the generic error without posting
                // loading. nationalNumber is a Long holding the digits without the country calling
                // code, so a leading zero would not appear in the string sent.
                if (getPhoneNumberUtil().isValidNumber(parsedNumber)) {
                    (loadingLiveData as MutableLiveData<Boolean>).postValue(true)
                    loginHttpApiService.loginWithTrueCaller(parsedNumber.nationalNumber.toString(), profile)
                } else {
                    (errorLiveData as MutableLiveData<String>).postValue(getPhrasedString(R.string.some_err_occ))
                }
            } catch (error: Exception) {
                (errorLiveData as MutableLiveData<String>).postValue(getPhrasedString(R.string.some_err_occ))
            }
        }

        override fun onVerificationRequired(error: TrueError?) = Unit
    }

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    /**
     * The callback above is declared first but reads this only when invoked after construction. It
     * is built on first use, and Kotlin's default lazy is synchronized.
     */
    private val phoneNumberUtilLazy by lazy { PhoneNumberUtil.createInstance(LocoApplication.getInstance()) }

    private fun getPhoneNumberUtil(): PhoneNumberUtil = phoneNumberUtilLazy

    override fun isSignUp(): Boolean = signUpFlag

    override fun trackLogin(loginId: String) {
        if (isSignUp()) {
            ClickAnalytics.trackScreenEvent(loginId, AnalyticsConstants.TRUECALLER_SOURCE)
        } else {
            ClickAnalytics.trackEventWithSource(loginId, AnalyticsConstants.TRUECALLER_SOURCE)
        }
    }

    /**
     * Same order as the OTP flow: the flag is set before handleUserData, and a missing user shows
     * an error.
     */
    fun handleOtpResponse(data: SignInOtpResponse) {
        signUpFlag = data.isSignUp
        data.userDataResponse?.let { handleUserData(it) } ?: showError(getPhrasedString(R.string.some_err_occ))
    }
}
