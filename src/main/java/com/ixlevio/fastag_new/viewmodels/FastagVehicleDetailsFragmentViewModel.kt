package com.ixlevio.fastag_new.viewmodels

import android.net.Uri
import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.core.helper.toRequestBody
import com.ixlevio.core.ui.FilePartBuilder
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag_new.model.DeliveryAddressModel
import com.ixlevio.fastag_new.model.FastagApplicationResponse
import com.ixlevio.fastag_new.model.FastagVehicleApplicationStatusModel
import com.ixlevio.reportIssue.models.Attachment
import com.ixlevio.ui.adapter2.DeliveryAddressAdapter
import okhttp3.MultipartBody
import okhttp3.RequestBody
import javax.inject.Inject

class FastagVehicleDetailsFragmentViewModel : ViewModel() {
    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService
    val showLoader = MutableLiveData<Boolean>()
    val fastagVehicleErrorMessageLiveData = MutableLiveData<String>()
    val selectedDeliveryAddressLiveData = MutableLiveData<DeliveryAddressModel>()
    val editIconClickedLiveData = MutableLiveData<Boolean>()
    val deliveryAddressAdapter = DeliveryAddressAdapter(
        emptyList(),
        { selectedDeliveryAddressLiveData.value = it },
        { editIconClickedLiveData.value = it }
    )

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun fetchAddressList(): LiveData<Result<MutableList<DeliveryAddressModel>?>> {
        showLoader.value = true
        return fastagHttpApiService.getAddressList()
    }

    fun refreshAdapter(addressList: List<DeliveryAddressModel>) = deliveryAddressAdapter.setItems(addressList)

    fun fetchFastagVehicleApplicationStatus(vehicleNumber: String): LiveData<Result<FastagVehicleApplicationStatusModel?>> {
        showLoader.value = true
        return fastagHttpApiService.getFastagApplicationStatus(vehicleNumber)
    }

    // new RC files go up as parts; on an update, images already on the server stay unless removed (deletedImages)
    fun sendFastagApplication(
        vehicleNumber: String,
        addressId: Int?,
        vehicleClassId: Int?,
        attachments: List<Attachment>,
        deletedImages: Map<String, String>,
        isUpdate: Boolean
    ): LiveData<Result<FastagApplicationResponse?>> {
        val partMap = HashMap<String, RequestBody>()
        partMap["vehicle_number"] = vehicleNumber.toRequestBody()
        addressId?.let { partMap["delivery_address_id"] = it.toString().toRequestBody() }
        vehicleClassId?.let { partMap["npci_vehicle_class_id"] = it.toString().toRequestBody() }
        val imageParts = ArrayList<MultipartBody.Part>()
        attachments.mapNotNull { it.uri }.filterNot { Patterns.WEB_URL.matcher(it).matches() }.forEach { uri ->
            FilePartBuilder.createFilePart("rc_images[]", Uri.parse(uri))?.let { imageParts.add(it) }
        }
        if (!isUpdate) return fastagHttpApiService.postFastagApplication(partMap, imageParts)
        val deletedParts = deletedImages.keys.map { MultipartBody.Part.createFormData("deleted_rc_image_ids[]", it) }
        return fastagHttpApiService.updateFastagApplication(partMap, deletedParts, imageParts)
    }
}
