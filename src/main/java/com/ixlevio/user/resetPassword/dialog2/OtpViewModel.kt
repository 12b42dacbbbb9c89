/*
 * Backs the OTP step: it requests a code through forgotPassword, verifies an entered code against
 * a user id, runs a 30-second countdown and starts the SMS Retriever. Network calls return
 * repository LiveData for the caller to observe. The countdown animator is a single field per view
 * model. onCleared removes its update listeners and ends it, so no further ticks reach the view
 * after the view model is cleared.
 */
package com.ixlevio.user.resetPassword.dialog2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.auth.api.phone.SmsRetrieverClient
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.user.resetPassword.ResetPasswordRepository
import com.ixlevio.user.resetPassword.model.ResetPasswordResponse
import javax.inject.Inject

class OtpViewModel : ViewModel() {

    @Inject
    lateinit var resetPasswordRepository: ResetPasswordRepository

    // Counts down from 30 seconds
    private val countdownAnimator = ValueAnimator.ofInt(30, 0)

    init {
        AppComponentHolder.getInstance().getAppInjector().injectResetPasswordDialog(this)
    }

    fun requestOtp(
        email: String?,
        countryCode: String?,
        phoneNumber: String?,
    ): LiveData<Result<ResetPasswordResponse>> {
        return resetPasswordRepository.forgotPassword(email, countryCode, phoneNumber)
    }

    fun verifyOtp(userId: Int, otp: String): LiveData<Result<ResetPasswordResponse>> {
        return resetPasswordRepository.verifyAccount(userId, otp)
    }

    fun startCountdown(
        animationListener: Animator.AnimatorListener,
        animatorUpdateListener: ValueAnimator.AnimatorUpdateListener,
    ) {
        // Values run from 30 to 0 linearly over 30000 ms, so each step is about one second; for
        // example, 15 arrives near the 15-second mark. Listeners are added, not replaced, so
        // calling this twice registers both sets.
        countdownAnimator.duration = 30000L
        countdownAnimator.interpolator = LinearInterpolator()
        countdownAnimator.addListener(animationListener)
        countdownAnimator.addUpdateListener(animatorUpdateListener)
        countdownAnimator.start()
    }

    fun startSmsRetriever(client: SmsRetrieverClient) {
        val task = client.startSmsRetriever()
        task.addOnSuccessListener(::onSmsRetrieverStarted)
        // Success needs no action; a failure only prints its stack trace.
        task.addOnFailureListener(::logError)
    }

    private fun onSmsRetrieverStarted(void: Void?) {
        // Do  nothing
    }

    private fun cancelCountdown() {
        countdownAnimator.removeAllUpdateListeners()
        countdownAnimator.end()
    }

    private fun logError(ex: Exception) {
        ex.printStackTrace()
    }

    override fun onCleared() {
        cancelCountdown()
        super.onCleared()
    }
}
