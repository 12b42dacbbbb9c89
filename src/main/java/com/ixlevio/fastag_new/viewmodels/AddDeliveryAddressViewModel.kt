package com.ixlevio.fastag_new.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.deliveryaddress.model.DeliveryAddressRequest
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag_new.model.DeliveryAddressModel
import javax.inject.Inject

class AddDeliveryAddressViewModel : ViewModel() {
    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService
    val showLoader = MutableLiveData<Boolean>()
    val updateAddress = MutableLiveData<Result<DeliveryAddressModel>>()

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun addAddressLiveData(request: DeliveryAddressRequest): LiveData<Result<DeliveryAddressModel>> {
        showLoader.value = true
        return Transformations.map(fastagHttpApiService.addAddress(request), ::toAddressResult)
    }

    fun updateAddressLiveData(request: DeliveryAddressRequest, addressId: Int): LiveData<Result<DeliveryAddressModel>> {
        showLoader.value = true
        return Transformations.map(fastagHttpApiService.updateAddress(request, addressId), ::toAddressResult)
    }

    private fun toAddressResult(result: Result<DeliveryAddressModel?>) = Result<DeliveryAddressModel>().also {
        it.value = result.value
        it.error = result.error
    }
}
