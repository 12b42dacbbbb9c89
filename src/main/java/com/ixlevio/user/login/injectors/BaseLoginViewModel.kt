/*
 * Runs the part of login shared by the OTP, password and Truecaller view models: once a subclass
 * has a user payload, handleUserData saves the session, tracks the login and submits consent. The
 * consent result comes back as a ConsentEvent through the greenrobot event bus into
 * getConsentResponse. On success, a sign-up fetches regions and then dashboard feature gating,
 * while a plain login goes straight to feature gating. The flow ends by posting to
 * successLiveData, or to errorLiveData on any failure. Dependencies are injected and the bus is
 * registered in init, and the bus is unregistered in onCleared.
 */
package com.ixlevio.user.login.injectors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.R
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.presenter.factory.Analytics
import com.ixlevio.consent.ConsentEvent
import com.ixlevio.core.Result
import com.ixlevio.database.PreferenceStore
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.getPhrasedString
import com.ixlevio.core.helper.registerEventBus
import com.ixlevio.core.helper.unregisterEventBus
import com.ixlevio.core.ui.SessionManager
import com.ixlevio.user.data.UserRepository
import com.ixlevio.user.data.UserSessionStore
import com.ixlevio.user.data.model.UserDataResponse
import com.ixlevio.user.login.LoginRepository
import dagger.Lazy
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseLoginViewModel : androidx.lifecycle.ViewModel() {

    @Inject
    lateinit var userHttpApiService: Lazy<UserRepository>

    @Inject
    lateinit var loginHttpApiService: LoginRepository

    @Inject
    lateinit var sharedPref: Lazy<PreferenceStore>

    @Inject
    lateinit var dashboardHttpService: Lazy<FastagPaymentRepository>

    @Inject
    lateinit var consentAgreementRepository: Lazy<Analytics>

    /**
     * Observers get read-only LiveData, but each one is built as MutableLiveData so notifySuccess
     * and showError can cast and post to it; postValue allows repository callbacks on background
     * threads.
     */
    val successLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<String> = MutableLiveData<String>()
    val loadingLiveData: LiveData<Boolean> = MutableLiveData<Boolean>()

    /**
     * Injection runs before registration, so the lateinit repositories are set before any consent
     * event can reach navigateAfterConsent.
     */
    init {
        inject()
        registerEventBus()
    }

    private fun inject() {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    abstract fun trackLogin(loginId: String)
    abstract fun isSignUp(): Boolean

    /**
     * isSignUp is read here and again after consent, so a subclass must set its flag before
     * calling handleUserData. A null loginId skips both setting the username and tracking.
     */
    private fun saveUserData(data: UserDataResponse) {
        UserSessionStore.saveUserSession(data, isSignUp())
        data.loginId?.let {
            SessionManager.setUsername(it)
            trackLogin(it)
        }
    }

    private fun navigateAfterConsent() {
        if (isSignUp()) fetchRegions() else fetchDashboard()
    }

    private fun fetchDashboard() {
        dashboardHttpService.get().fetchFeatureGating(::onDashboardLoaded)
    }

    private fun onDashboardLoaded() {
        notifySuccess()
    }

    private fun fetchRegions() {
        userHttpApiService.get().fetchRegions(::onRegionsFetched)
    }

    /**
     * Only a List counts as success; a null or non-list value shows the retry message and the
     * dashboard is never fetched, so successLiveData stays unset.
     */
    private fun onRegionsFetched(result: Result<*>) {
        val list = result.value as? List<*>
        list?.let {
            sharedPref.get().saveObject(it, "KEY_REGIONS")
            fetchDashboard()
        } ?: showError(getPhrasedString(R.string.plz_try_after_sometime))
    }

    /**
     * The outcome is not returned; it arrives later through getConsentResponse.
     */
    fun handleUserData(data: UserDataResponse) {
        saveUserData(data)
        consentAgreementRepository.get().submitConsent()
    }

    /**
     * Delivered on the main thread; any message other than the two below is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getConsentResponse(consentAgreementEventBus: ConsentEvent) {
        when (consentAgreementEventBus.message) {
            "response_success_post_agreement" -> navigateAfterConsent()
            "response_failure_post_agreement" -> {
                // Falls back to the retry text when the payload is not a Throwable or has no
                // message.
                val error = consentAgreementEventBus.`object` as? Throwable
                showError(error?.message ?: getPhrasedString(R.string.plz_try_after_sometime))
            }
            else -> Unit
        }
    }

    /**
     * Without unregistering, the bus would keep delivering events to a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        unregisterEventBus()
    }

    protected fun notifySuccess() {
        (loadingLiveData as MutableLiveData<Boolean>).postValue(false)
        (successLiveData as MutableLiveData<Boolean>).postValue(true)
    }

    protected fun showError(error: String) {
        (loadingLiveData as MutableLiveData<Boolean>).postValue(false)
        (errorLiveData as MutableLiveData<String>).postValue(error)
    }
}
