/*
 * Submits a support-request form through ApiService without blocking: enqueue returns at once, and
 * FormUploadCallback later posts the outcome as a FormUploadException on the default EventBus.
 */
package com.ixlevio.requestform

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.network.api.ApiService
import com.ixlevio.requestform.upload.FormUploadException
import com.ixlevio.requestform.upload.FormUploadObj
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class FormApiClient(private val httpApiService: ApiService) {

    fun submitForm(data: FormUploadObj) {
        httpApiService.postSupportRequest(data).enqueue(FormUploadCallback())
    }

    class FormUploadCallback : RetrofitCallback<ResponseBody>() {
        override fun handleSuccess(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            // RequestFormActivity's subscriber matches on these message keys, so a change here
            // must be made there too; success carries the response body and failure carries the
            // Throwable.
            EventBus.getDefault().post(FormUploadException("on_req_form_response_success", response.body()!!))
        }

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            EventBus.getDefault().post(FormUploadException("on_req_form_response_failure", t))
        }
    }
}
