package com.ixlevio.presenter.factory

import com.ixlevio.consent.ConsentEvent
import com.ixlevio.legal.model.AgreementResponse
import com.ixlevio.legal.model.GenericResponse
import com.ixlevio.legal.model.LegalConsentRequest
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/** The user's consent to the terms (v5/legal): whether the agreement must be shown, and posting the consent. */
class Analytics @Inject constructor(private val httpApiService: ApiService) {

    fun submitConsent() {
        httpApiService.postLegalConsent(LegalConsentRequest()).enqueue(object : RetrofitCallback<GenericResponse>() {
            override fun handleSuccess(call: Call<GenericResponse>, response: Response<GenericResponse>) {
                EventBus.getDefault().post(ConsentEvent("response_success_post_agreement", response.body()))
            }

            override fun handleFailure(call: Call<GenericResponse>, throwable: Throwable) {
                EventBus.getDefault().post(ConsentEvent("response_failure_post_agreement", throwable))
            }
        })
    }

    fun checkConsent() {
        httpApiService.getAgreement().enqueue(object : RetrofitCallback<AgreementResponse>() {
            override fun handleSuccess(call: Call<AgreementResponse>, response: Response<AgreementResponse>) {
                EventBus.getDefault().post(ConsentEvent("response_success_get_show_dialog", response.body()))
            }

            override fun handleFailure(call: Call<AgreementResponse>, throwable: Throwable) {
                // not known: the agreement is not shown now; the landing screen asks again next time
            }
        })
    }
}
