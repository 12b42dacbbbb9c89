package com.ixlevio.dashboard.moneyrequest.fragment.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.api.repository.FastagPaymentRepository
import com.ixlevio.common.api.event.DashboardEvent
import com.ixlevio.core.di.AppComponentHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject

class SelectPaymentModeViewModel : ViewModel() {
    @Inject
    lateinit var dashboardHttpApiService: FastagPaymentRepository

    private val convenienceFeeLiveData = MutableLiveData<ConvenienceFeeResponse>()

    init {
        AppComponentHolder.getInstance().getAppInjector().injectSelectPaymentModeViewModel(this)
        EventBus.getDefault().register(this)
    }

    fun getConvenienceFeeData(amount: Long) = dashboardHttpApiService.fetchConvenienceFee(amount)

    fun getConvenienceFeeLiveData(): LiveData<ConvenienceFeeResponse> = convenienceFeeLiveData

    @Subscribe
    fun onDashboardEvent(event: DashboardEvent) {
        if (event.message == "PG_CONVENIENCE_FEE_SUCCESS") {
            (event.`object` as? ConvenienceFeeResponse)?.let { convenienceFeeLiveData.postValue(it) }
        }
    }

    override fun onCleared() {
        EventBus.getDefault().unregister(this)
    }
}
