/*
 * Wraps the login and phone-number endpoints of ApiService. Each request is sent asynchronously
 * with enqueue, and its outcome is reported only by posting a TrueCallerLoginEvent on the default
 * EventBus, so nothing is returned to the caller. Each event carries a message string naming the
 * call and its outcome, plus a payload: the response body on success and the error text on
 * failure. Subscribers such as LoginFragment pick events by that exact string, so renaming one
 * stops delivery without any error. loginWithTrueCaller and loginWithCredentials depart from this
 * pattern in payload type and in how success is decided.
 */
package com.ixlevio.user.login

import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.constants.AppConstants
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.ui.DeviceUtils
import com.ixlevio.core.ui.LocaleHelper
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.user.data.model.AddNumberResponse
import com.ixlevio.user.data.model.ValidateNumberResponse
import com.ixlevio.user.login.model.Credentials
import com.ixlevio.user.login.model.LoginData
import com.ixlevio.user.login.model.SignInOtpResponse
import com.ixlevio.user.login.model.TrueCallerLoginModel
import com.truecaller.android.sdk.TrueProfile
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class LoginRepository(private val httpApiService: ApiService) {

    /**
     * The success payload is response.body() as-is and may be null; the failure payload is the
     * throwable's message, or its toString when the message is null.
     */
    fun addNumber(isPrimary: Boolean, countryCode: String, number: String) {
        val call = httpApiService.createPhoneNumber(isPrimary, countryCode, number)
        call.enqueue(object : RetrofitCallback<AddNumberResponse>() {
            override fun handleSuccess(call: Call<AddNumberResponse>, response: Response<AddNumberResponse>) {
                EventBus.getDefault().post(TrueCallerLoginEvent("number_added_success", response.body()))
            }

            override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
                EventBus.getDefault().post(TrueCallerLoginEvent("number_added_failure", t.message ?: t.toString()))
            }
        })
    }

    /**
     * Calls the same sendOtp endpoint as resendOtp; the two differ only in the event names they
     * post, so subscribers can tell a first request from a repeat.
     */
    fun requestOtp(userId: Long?) {
        val call = httpApiService.sendOtp(userId)
        call.enqueue(object : RetrofitCallback<AddNumberResponse>() {
            override fun handleSuccess(call: Call<AddNumberResponse>, response: Response<AddNumberResponse>) {
                EventBus.getDefault().post(TrueCallerLoginEvent("otp_request_sent_success", response.body()))
            }

            override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
                EventBus.getDefault().post(
                    TrueCallerLoginEvent(
                        "otp_request_sent_failure",
                        t.message ?: t.toString()
                    )
                )
            }
        })
    }

    fun resendOtp(userId: Long?) {
        val call = httpApiService.sendOtp(userId)
        call.enqueue(object : RetrofitCallback<AddNumberResponse>() {
            override fun handleSuccess(call: Call<AddNumberResponse>, response: Response<AddNumberResponse>) {
                EventBus.getDefault().post(TrueCallerLoginEvent("otp_request_re_sent_success", response.body()))
            }

            override fun handleFailure(call: Call<AddNumberResponse>, t: Throwable) {
                EventBus.getDefault().post(
                    TrueCallerLoginEvent(
                        "otp_request_re_sent_failure",
                        t.message ?: t.toString()
                    )
                )
            }
        })
    }

    /**
     * The country code is taken from the profile, not passed in. Unlike the other calls, a null
     * body becomes a failure event, and the failure payload is a Throwable rather than a String.
     * It is null when handleFailure receives null, so subscribers must cast and null-check it.
     */
    fun loginWithTrueCaller(phoneNumber: String, trueProfile: TrueProfile) {
        val countryCode = trueProfile.countryCode
        val trueCallerRequest = TrueCallerLoginModel(phoneNumber, countryCode, trueProfile)

        httpApiService.loginWithTrueCaller(trueCallerRequest)
            .enqueue(object : RetrofitCallback<SignInOtpResponse>() {
                override fun handleSuccess(call: Call<SignInOtpResponse>?, response: Response<SignInOtpResponse>?) {
                    val signInOtpResponse = response?.body()
                    if (signInOtpResponse != null) {
                        EventBus.getDefault().post(TrueCallerLoginEvent("TRUECALLER_LOGIN_SUCCESS", signInOtpResponse))

                    } else {
                        EventBus.getDefault().post(TrueCallerLoginEvent("TRUECALLER_LOGIN_FAILURE",
                            Throwable(getPhrasedString(R.string.error_something_went_wrong))))
                    }
                }

                override fun handleFailure(call: Call<SignInOtpResponse>?, e: Throwable?) {
                    EventBus.getDefault().post(TrueCallerLoginEvent("TRUECALLER_LOGIN_FAILURE", e))
                }
            })
    }

    /**
     * Posts number_received_ events with the same payload rules as addNumber.
     */
    fun validateNumber(countryCode: String, phoneNumber: String) {
        val call = httpApiService.loginWithPhone(countryCode, phoneNumber)
        call.enqueue(object : RetrofitCallback<ValidateNumberResponse>() {
            override fun handleSuccess(
                call: Call<ValidateNumberResponse>,
                response: Response<ValidateNumberResponse>
            ) {
                EventBus.getDefault().post(TrueCallerLoginEvent("number_received_success", response.body()))
            }

            override fun handleFailure(call: Call<ValidateNumberResponse>, t: Throwable) {
                EventBus.getDefault().post(TrueCallerLoginEvent("number_received_failure", t.message ?: t.toString()))
            }
        })
    }

    /**
     * The device id and the saved app language are read at call time and sent along with the OTP.
     */
    fun validateOtp(userId: Long?, otp: String) {
        val deviceId: String = DeviceUtils.getDeviceId()
        val language: String = LocaleHelper.loadSavedLanguage(LocoApplication.getInstance())
        val call = httpApiService.verifyOtp(userId, otp, deviceId, language)
        call.enqueue(object : RetrofitCallback<SignInOtpResponse>() {
            override fun handleSuccess(call: Call<SignInOtpResponse>, response: Response<SignInOtpResponse>) {
                EventBus.getDefault().post(TrueCallerLoginEvent("otp_validation_success", response.body()))
            }

            override fun handleFailure(call: Call<SignInOtpResponse>, t: Throwable) {
                EventBus.getDefault().post(TrueCallerLoginEvent("otp_validation_failure", t.message ?: t.toString()))
            }
        })
    }

     /**
      * Uses a plain Retrofit Callback, so the status code is checked here. A code equal to either
      * AppConstants.REQUEST_ACCEPT or AppConstants.REQUEST_REJECT posts on_login_success with the
      * body, and any other code is handled as a failure. The null checks let either constant be
      * unset without matching.
      */
     fun loginWithCredentials(credentials: Credentials) {
         httpApiService.login(credentials).enqueue(object : Callback<LoginData> {
            override fun onResponse(call: Call<LoginData>, response: Response<LoginData>) {
                val code = response.code()
                val success = (AppConstants.REQUEST_ACCEPT != null && code == AppConstants.REQUEST_ACCEPT) ||
                    (AppConstants.REQUEST_REJECT != null && code == AppConstants.REQUEST_REJECT)
                if (success) {
                    EventBus.getDefault().post(TrueCallerLoginEvent("on_login_success", response.body()))
                } else {
                    try {
                        // The server's error body carries the failure message as JSON
                        val errorBody = response.errorBody()?.string()
                        // With an error body of {"message":"Invalid password"} the posted payload
                        // is "Invalid password". A missing body, malformed JSON, a missing
                        // "message" key or a read error all fall back to postLoginFailure.
                        if (errorBody != null) {
                            val jsonObject = JSONObject(errorBody)
                            val message = jsonObject.getString("message")
                            EventBus.getDefault().post(TrueCallerLoginEvent("on_login_failure", message))
                        } else {
                            postLoginFailure()
                        }
                    } catch (e: JSONException) {
                        postLoginFailure()
                        e.printStackTrace()
                    } catch (e: IOException) {
                        postLoginFailure()
                        e.printStackTrace()
                    }
                }
            }

            // Network or conversion failures post the generic message; the throwable itself is
            // discarded.
            override fun onFailure(call: Call<LoginData>, t: Throwable) {
                postLoginFailure()
            }
        })
    }

    /**
     * Posts on_login_failure with the generic localized error string, which LoginFragment shows as
     * a toast before clearing its loading state.
     */
    private fun postLoginFailure() {
        EventBus.getDefault().post(
            TrueCallerLoginEvent(
                "on_login_failure",
                getPhrasedString(R.string.error_something_went_wrong)
            )
        )
    }
}
