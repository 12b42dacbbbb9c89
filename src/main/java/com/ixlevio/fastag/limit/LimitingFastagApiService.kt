/*
 * Sends the four limit operations through ApiService and enqueues each Retrofit call with a
 * callback made for that operation. Each callback turns the result into a LimitEvent posted on the
 * default EventBus, so callers learn the outcome by subscribing rather than from a return value.
 * Success events carry the response body. Failure events carry the throwable's message, or an
 * empty string when it has none.
 */
package com.ixlevio.fastag.limit

import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import retrofit2.Call

class LimitingFastagApiService constructor(private val httpApiService: ApiService) {

    /**
     * pageSize and offset go straight to getFastagLimit; the parsed LimitDetailsResponse comes
     * back through DetailCallback.
     */
    fun getLimitDetails(id: String, pageSize: Int, offset: Int) {
        httpApiService.getFastagLimit(id, pageSize, offset)
            .enqueue(DetailCallback())
    }

    fun deactivateLimit(id: String) {
        httpApiService.resetFastagLimit(id)
            .enqueue(DeactivateCallback())
    }

    fun createLimit(
        id: String,
        createLimitModel: CreateLimitModel
    ) {
        httpApiService.setFastagLimit(id, createLimitModel)
            .enqueue(CreateCallback())
    }

    fun reapplyLimit(
        id: String,
        createLimitModel: CreateLimitModel
    ) {
        httpApiService.requestFastagLimitChange(id, createLimitModel)
            .enqueue(ReapplyCallback())
    }

    /**
     * The success payload is a raw OkHttp ResponseBody, a one-shot stream that a subscriber can
     * read once and should close.
     */
    class CreateCallback : RetrofitCallback<ResponseBody>() {
        override fun handleSuccess(
            call: Call<ResponseBody>,
            response: retrofit2.Response<ResponseBody>
        ) {
            // When the body is null, nothing is posted, so subscribers see neither a success event
            // nor a failure event for that call.
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.createLimitSuccess, it))
            }
        }

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            // Throwable.message can be null, so an empty string is posted instead, keeping the
            // payload a non-null String.
            EventBus.getDefault().post(LimitEvent(LimitEvent.createLimitFailure, t.message ?: ""))
        }
    }

    class ReapplyCallback : RetrofitCallback<ResponseBody>() {
        override fun handleSuccess(
            call: Call<ResponseBody>,
            response: retrofit2.Response<ResponseBody>
        ) {
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.reapplyLimitSuccess, it))
            }
        }

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            // orEmpty gives the same result as the elvis fallback used in the other callbacks.
            EventBus.getDefault().post(
                LimitEvent(
                    LimitEvent.reapplyLimitFailure,
                    t.message.orEmpty()
                )
            )
        }
    }

    class DeactivateCallback : RetrofitCallback<ResponseBody>() {
        override fun handleSuccess(
            call: Call<ResponseBody>,
            response: retrofit2.Response<ResponseBody>
        ) {
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.deactivateLimitSuccess, it))
            }
        }

        override fun handleFailure(call: Call<ResponseBody>, t: Throwable) {
            EventBus.getDefault()
                .post(LimitEvent(LimitEvent.deactivateLimitFailure, t.message ?: ""))
        }
    }

    /**
     * Unlike the other three callbacks, this one is typed to LimitDetailsResponse, so subscribers
     * to the detail success event get the parsed object as obj.
     */
    class DetailCallback : RetrofitCallback<LimitDetailsResponse>() {
        override fun handleSuccess(
            call: Call<LimitDetailsResponse>,
            response: retrofit2.Response<LimitDetailsResponse>
        ) {
            response.body()?.let {
                EventBus.getDefault().post(LimitEvent(LimitEvent.limitDetailSuccess, it))
            }
        }

        override fun handleFailure(call: Call<LimitDetailsResponse>, t: Throwable) {
            EventBus.getDefault().post(LimitEvent(LimitEvent.limitDetailFailure, t.message ?: ""))
        }

    }
}
