/*
 * Requests the country code list through ApiService and reports the outcome on the default
 * EventBus rather than returning it. Callers subscribe to CountryCodesError events to receive it.
 */
package com.ixlevio.core

import com.ixlevio.common.model.CountryCodesModel
import com.ixlevio.errors.CountryCodesError
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Response

class CountryCodesLoader(private var apiService: ApiService) {

    fun fetchCountryCodes(){
        apiService.getCountryCodes().enqueue(CountryCodesCallback())
    }

    /**
     * Every path posts a CountryCodesError with the message "failure". Only a successful call with
     * a non-null body attaches the list as its object; otherwise the object is null.
     */
    class CountryCodesCallback : RetrofitCallback<List<CountryCodesModel>>() {
        override fun handleFailure(call: Call<List<CountryCodesModel>>?, t: Throwable?) {
            EventBus.getDefault().post(CountryCodesError("failure", null))
        }

        override fun handleSuccess(call: Call<List<CountryCodesModel>>?, response: Response<List<CountryCodesModel>>?) {
            response?.body()?.let {
                EventBus.getDefault().post(CountryCodesError("failure", it))
            } ?: EventBus.getDefault().post(CountryCodesError("failure", null))
        }

    }
}
