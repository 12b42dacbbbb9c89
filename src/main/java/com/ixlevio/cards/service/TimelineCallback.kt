/*
 * Relays the result of a timeline request over the default EventBus as PassbookException events,
 * and tags success with the PassbookType given at construction so subscribers can tell which
 * passbook asked for the data.
 */
package com.ixlevio.cards.service

import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.vehicle1.event.PassbookException
import com.ixlevio.vehicle1.history.timelineresponsemodel.TimeLineResponse
import com.ixlevio.vehicle1.passbook.PassbookController
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

class TimelineCallback(private val host: PassbookController.PassbookType?) :
    RetrofitCallback<TimeLineResponse>() {
    override fun handleFailure(call: Call<TimeLineResponse>, t: Throwable) {
        EventBus.getDefault()
            .post(PassbookException("timeline_data_not_received", t.message ?: t.toString()))
    }

    override fun handleSuccess(
        call: Call<TimeLineResponse>,
        response: Response<TimeLineResponse>
    ) {
        val data = response.body()
        // A null body posts no event at all, so subscribers get neither the received tag nor the
        // failure tag.
        if (data != null) {
            EventBus.getDefault().post(PassbookException("timeline_data_received", host, data))
        }
    }
}
