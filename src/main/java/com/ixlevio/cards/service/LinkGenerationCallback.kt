/*
 * Turns the result of a share-location link request into EventBus events, posting
 * PassbookException objects whose first argument, link_generation_failure or
 * link_generation_success, tells subscribers which outcome occurred.
 */
package com.ixlevio.cards.service

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.sharelocation.model.ShareLocationResponse
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class LinkGenerationCallback : RetrofitCallback<ShareLocationResponse>() {
    override fun handleFailure(call: Call<ShareLocationResponse>, t: Throwable) {
        EventBus.getDefault().post(PassbookException("link_generation_failure", t.message ?: t.toString()))
    }

    override fun handleSuccess(
        call: Call<ShareLocationResponse>,
        response: Response<ShareLocationResponse>
    ) {
        val data = response.body()
        // The body is posted even when it is null, unlike in the timeline callback.
        EventBus.getDefault().post(PassbookException("link_generation_success", data))
    }
}
