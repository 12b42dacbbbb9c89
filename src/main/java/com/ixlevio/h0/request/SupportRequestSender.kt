/*
 * Posts a support issue through ApiService and reports the outcome on the default EventBus as a
 * SupportEvent, whose message subscribers compare against the companion keys.
 */
package com.ixlevio.h0.request

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.h0.event.SupportEvent
import com.ixlevio.support.model.SupportRequestModel

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import javax.inject.Inject

import retrofit2.Call
import retrofit2.Response

class SupportRequestSender @Inject constructor(private val apiService: ApiService) {

    fun sendRequest(jsonObject: SupportRequestModel){
        apiService.postSupportIssue(jsonObject).enqueue(
            SupportRequestCallback()
        )
    }

    class SupportRequestCallback : RetrofitCallback<JSONObject>(){
        override fun handleFailure(call: Call<JSONObject>, t: Throwable) {
            // A failure is posted with the declined message and, as the event object, the
            // throwable's message, or "Unknown Error" when the throwable has none.
            val errorMessage = t.message ?: "Unknown Error"
            EventBus.getDefault().post(SupportEvent(SupportEvent.getDeclinedMessage(), errorMessage))
        }

        /**
         * The response body is not read; only the success message is posted.
         */
        override fun handleSuccess(call: Call<JSONObject>, response: Response<JSONObject>) {
            EventBus.getDefault().post(SupportEvent(SupportEvent.getSuccessMessage()))
        }
    }

}
