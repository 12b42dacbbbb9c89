package com.ixlevio.prepaid

import com.ixlevio.fuel.PrepaidCard
import com.ixlevio.initlializer.notify.DataManagerEvent
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Response

/** Fetches prepaid cards for PrepaidCardDataManager and hands them on as DataManagerEvents. */
class PrepaidCardApi @Inject constructor(private val httpApiService: ApiService) {

    fun fetchPrepaidCard(id: Long) {
        httpApiService.getCard(id).enqueue(object : RetrofitCallback<PrepaidCard>() {
            override fun handleSuccess(call: Call<PrepaidCard>, response: Response<PrepaidCard>) {
                response.body()?.let { EventBus.getDefault().post(DataManagerEvent("data_single_prepaid_card_updated_success", it)) }
            }

            override fun handleFailure(call: Call<PrepaidCard>, throwable: Throwable) {}
        })
    }

    fun fetchPrepaidCards(ids: List<Long>) {
        httpApiService.getCards(ids).enqueue(object : RetrofitCallback<List<PrepaidCard>>() {
            override fun handleSuccess(call: Call<List<PrepaidCard>>, response: Response<List<PrepaidCard>>) {
                response.body()?.let { EventBus.getDefault().post(DataManagerEvent("prepaid_data_card_batch_updated_success", it)) }
            }

            override fun handleFailure(call: Call<List<PrepaidCard>>, throwable: Throwable) {}
        })
    }
}
