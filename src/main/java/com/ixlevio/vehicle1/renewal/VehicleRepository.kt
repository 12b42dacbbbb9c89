package com.ixlevio.vehicle1.renewal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixlevio.common.model.MessageSuccessErrorModel
import com.ixlevio.network.api.ApiService
import com.ixlevio.network.retrofit.RetrofitCallback
import com.ixlevio.user.data.model.UnitModel
import com.ixlevio.vehicle1.model.DistanceTravelledModel
import com.ixlevio.vehicle1.model.ExpiredExpiringVehicleListModel
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Response

// GPS subscription renewal: the expired/expiring vehicles, the distance driven since expiry, the bulk renewal request.
class VehicleRepository @Inject constructor(private val apiService: ApiService) {

    private val expiredVehicles = MutableLiveData<ExpiredExpiringVehicleListModel>()

    fun fetchExpiredVehicles(): LiveData<ExpiredExpiringVehicleListModel> {
        apiService.getPendingRenewalVehicles().enqueue(object : RetrofitCallback<ExpiredExpiringVehicleListModel>() {
            override fun handleSuccess(call: Call<ExpiredExpiringVehicleListModel>, response: Response<ExpiredExpiringVehicleListModel>) {
                response.body()?.let { expiredVehicles.postValue(it) }
            }

            override fun handleFailure(call: Call<ExpiredExpiringVehicleListModel>, throwable: Throwable) {}
        })
        return expiredVehicles
    }

    fun fetchDistanceTravelled(vehicleId: Long): LiveData<UnitModel> {
        val data = MutableLiveData<UnitModel>()
        apiService.getDistanceSinceExpiry(vehicleId.toString()).enqueue(object : RetrofitCallback<DistanceTravelledModel>() {
            override fun handleSuccess(call: Call<DistanceTravelledModel>, response: Response<DistanceTravelledModel>) {
                response.body()?.distance_travelled_with_unit?.let { data.postValue(it) }
            }

            override fun handleFailure(call: Call<DistanceTravelledModel>, throwable: Throwable) {}
        })
        return data
    }

    fun renewVehicles(
        userName: String,
        countryCode: String,
        phoneNumber: String,
        vehicleIds: List<Long>
    ): MutableLiveData<Pair<Boolean, MessageSuccessErrorModel>> {
        val data = MutableLiveData<Pair<Boolean, MessageSuccessErrorModel>>()
        apiService.requestRenewalBulk(vehicleIds, userName, phoneNumber, countryCode)
            .enqueue(object : RetrofitCallback<MessageSuccessErrorModel>() {
                override fun handleSuccess(call: Call<MessageSuccessErrorModel>, response: Response<MessageSuccessErrorModel>) {
                    data.postValue(Pair(true, response.body() ?: MessageSuccessErrorModel()))
                }

                override fun handleFailure(call: Call<MessageSuccessErrorModel>, throwable: Throwable) {
                    data.postValue(Pair(false, MessageSuccessErrorModel()))
                }
            })
        return data
    }
}
