/*
 * Wraps five ApiService calls: changing a password, logging out an account, setting a forgotten
 * password, requesting a forgot-password OTP and verifying that OTP. Each method returns a
 * LiveData that receives at most one Result. Every method follows the same path: it builds the
 * request object and enqueues it. The RetrofitCallback then puts either the thrown error or the
 * response body into a new Result and sets it on the LiveData. The Result and LiveData are locals
 * made per call, so separate calls share no state. A null response or null body leaves the
 * LiveData without any value.
 */
package com.ixlevio.user.resetPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.core.Result
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.user.resetPassword.model.ChangePasswordRequest
import com.ixlevio.user.resetPassword.model.ChangePasswordResponse
import com.ixlevio.user.resetPassword.model.ForgotPasswordRequest
import com.ixlevio.user.resetPassword.model.LogoutAccountRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordRequest
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import com.ixlevio.user.resetPassword.model.VerifyAccountRequest
import retrofit2.Call
import retrofit2.Response

/**
 * httpApiService is the only field; the repository holds no other state between calls.
 */
class ResetPasswordRepository(private val httpApiService: ApiService) {

    /**
     * The LiveData is returned at once while still empty and is only filled from the callback, so
     * callers have to observe it rather than read its value.
     */
    fun changePassword(loginId: String, password: String, currentPassword: String): LiveData<Result<ChangePasswordResponse>> {
        val changePasswordResponse = Result<ChangePasswordResponse>()
        val sendOtpResult: MutableLiveData<Result<ChangePasswordResponse>> =
            MutableLiveData()
        httpApiService
            .changePassword(ChangePasswordRequest(loginId, password, currentPassword))
            .enqueue(object : RetrofitCallback<ChangePasswordResponse>() {
                // Only error is set here and value stays null; callers that test value for null
                // use this to tell failure from success.
                override fun handleFailure(call: Call<ChangePasswordResponse>, t: Throwable) {
                    changePasswordResponse.error = t
                    sendOtpResult.value = changePasswordResponse

                }

                override fun handleSuccess(
                    call: Call<ChangePasswordResponse>,
                    response: Response<ChangePasswordResponse>?
                ) {
                    // The Result is posted only when both the response and its body are present.
                    // If either is null, nothing is set and observers are never called.
                    if (response != null) {
                        val actualResponse = response.body()
                        if (actualResponse != null) {
                            changePasswordResponse.value = actualResponse
                            sendOtpResult.value = changePasswordResponse
                        }
                    }
                }

            })
        return sendOtpResult
    }

    /**
     * Sends only the account id in LogoutAccountRequest. The reply is parsed as
     * ResetPasswordResponse, the same type the reset, OTP and verify calls use.
     */
    fun logoutAccount(id: Int): LiveData<Result<ResetPasswordResponse>> {
        val logoutAccountResponse = Result<ResetPasswordResponse>()
        val logoutAccountResult: MutableLiveData<Result<ResetPasswordResponse>> =
            MutableLiveData()
        httpApiService
            .logoutAccount(LogoutAccountRequest(id))
            .enqueue(object : RetrofitCallback<ResetPasswordResponse>() {
                override fun handleFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                    // The error path is the same as in changePassword: error is filled, value
                    // stays null, and the Result is posted at once.
                    logoutAccountResponse.error = t
                    logoutAccountResult.value = logoutAccountResponse

                }

                override fun handleSuccess(
                    call: Call<ResetPasswordResponse>,
                    response: Response<ResetPasswordResponse>?
                ) {
                    if (response != null) {
                        val actualResponse = response.body()
                        if (actualResponse != null) {
                            logoutAccountResponse.value = actualResponse
                            logoutAccountResult.value = logoutAccountResponse
                        }
                    }
                }

            })
        return logoutAccountResult
    }


    /**
     * Sends the id and the new password to changeForgotPassword. Unlike changePassword, no current
     * password is part of the request.
     */
    fun resetPassword(id: Int, password: String): LiveData<Result<ResetPasswordResponse>> {
        val resetPasswordResponse = Result<ResetPasswordResponse>()
        val resetResponse: MutableLiveData<Result<ResetPasswordResponse>> = MutableLiveData()
        httpApiService
            .changeForgotPassword(ResetPasswordRequest(id, password))
            .enqueue(object : RetrofitCallback<ResetPasswordResponse>() {
                override fun handleFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                    // A failed call still emits, so an observer can clear its loading state; only
                    // the missing-body case stays silent.
                    resetPasswordResponse.error = t
                    resetResponse.value = resetPasswordResponse
                }

                override fun handleSuccess(
                    call: Call<ResetPasswordResponse>,
                    response: Response<ResetPasswordResponse>?
                ) {
                    if (response != null) {
                        val actualResponse = response.body()
                        if (actualResponse != null) {
                            resetPasswordResponse.value = actualResponse
                            resetResponse.value = resetPasswordResponse
                        }
                    }
                }

            })
        return resetResponse
    }

    /**
     * All three arguments are nullable and go unchanged into ForgotPasswordRequest; this method
     * does no checking of its own.
     */
    fun forgotPassword(sendOtpOn:String?, typeOfVerification:String?, identifier:String?): LiveData<Result<ResetPasswordResponse>> {
        val forgotPasswordResponse = Result<ResetPasswordResponse>()
        val sendOtpResponse : MutableLiveData<Result<ResetPasswordResponse>> = MutableLiveData()
        httpApiService
            .generateForgotPasswordOtp(ForgotPasswordRequest(sendOtpOn, typeOfVerification,identifier))
            .enqueue(object : RetrofitCallback<ResetPasswordResponse>() {
                override fun handleFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                    forgotPasswordResponse.error = t
                    sendOtpResponse.value = forgotPasswordResponse
                }

                override fun handleSuccess(
                    call: Call<ResetPasswordResponse>,
                    response: Response<ResetPasswordResponse>?
                ) {
                    // The Result is posted only when a body exists, following the same rule as the
                    // other four methods.
                    if (response != null) {
                        val actualResponse = response.body()
                        if (actualResponse != null) {
                            forgotPasswordResponse.value = actualResponse
                            sendOtpResponse.value = forgotPasswordResponse
                        }
                    }
                }

            })
        return sendOtpResponse
    }

    /**
     * Sends the id together with the entered OTP to verifyForgotPasswordOtp, and reports the
     * outcome through the same Result path as the other methods.
     */
    fun verifyAccount(id: Int, otp: String): LiveData<Result<ResetPasswordResponse>> {
        val verifyAccountResponse = Result<ResetPasswordResponse>()
        val verifyResponse: MutableLiveData<Result<ResetPasswordResponse>> = MutableLiveData()
        httpApiService
            .verifyForgotPasswordOtp(VerifyAccountRequest(id, otp))
            .enqueue(object : RetrofitCallback<ResetPasswordResponse>() {
                override fun handleFailure(call: Call<ResetPasswordResponse>, t: Throwable) {
                    verifyAccountResponse.error = t
                    verifyResponse.value = verifyAccountResponse
                }

                override fun handleSuccess(
                    call: Call<ResetPasswordResponse>,
                    response: Response<ResetPasswordResponse>?
                ) {
                    // An empty body emits nothing here either, so an observer waiting on
                    // verification gets no callback in that case.
                    if (response != null) {
                        val actualResponse = response.body()
                        if (actualResponse != null) {
                            verifyAccountResponse.value = actualResponse
                            verifyResponse.value = verifyAccountResponse
                        }
                    }
                }

            })
        return verifyResponse

    }


}
