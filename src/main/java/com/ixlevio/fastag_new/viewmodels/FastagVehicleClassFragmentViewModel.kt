package com.ixlevio.fastag_new.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.fastag.FastagHttpApiService
import com.ixlevio.fastag_new.model.FastagVehicleApplicationStatusModel
import com.ixlevio.fastag_new.model.NPCIClassModel
import com.ixlevio.ui.adapter2.NpciClassAdapter
import com.ixlevio.ui.adapter2.TitleAdapter
import javax.inject.Inject

class FastagVehicleClassFragmentViewModel : ViewModel() {
    @Inject
    lateinit var fastagHttpApiService: FastagHttpApiService
    val showLoaderLiveData = MutableLiveData<Boolean>()
    val selectedVehicleClassLiveData = MutableLiveData<NPCIClassModel>()
    var npciClassList: List<NPCIClassModel>? = null
    private val onVehicleClassSelected: (NPCIClassModel) -> Unit = { selectedVehicleClassLiveData.value = it }
    val privateVehicleClassTitleAdapter = TitleAdapter(emptyList())
    val privateVehicleClassAdapter = NpciClassAdapter(emptyList(), onVehicleClassSelected)
    val commercialVehicleClassTitleAdapter = TitleAdapter(emptyList())
    val commercialVehicleClassAdapter = NpciClassAdapter(emptyList(), onVehicleClassSelected)

    init {
        AppComponentHolder.getInstance().getAppInjector().injectFastagVehicleClassFragmentViewModelViewModel(this)
    }

    fun fetchFastVehicleClassList(): LiveData<Result<MutableList<NPCIClassModel>?>> {
        showLoaderLiveData.value = true
        return fastagHttpApiService.getNPCIClasses()
    }

    fun fetchFastagVehicleApplicationStatus(vehicleNumber: String): LiveData<Result<FastagVehicleApplicationStatusModel?>> {
        showLoaderLiveData.value = true
        return fastagHttpApiService.getFastagApplicationStatus(vehicleNumber)
    }

    // private and commercial classes each under their own title, a title only over a non-empty group
    fun refreshAdapter(vehicleClassList: List<NPCIClassModel>) {
        val (privateClasses, commercialClasses) = vehicleClassList.partition { it.is_private == true }
        privateVehicleClassTitleAdapter.setItems(titleOf(privateClasses, R.string.private_vehicles))
        privateVehicleClassAdapter.setItems(privateClasses)
        commercialVehicleClassTitleAdapter.setItems(titleOf(commercialClasses, R.string.commercial_vehicles))
        commercialVehicleClassAdapter.setItems(commercialClasses)
    }

    private fun titleOf(classes: List<NPCIClassModel>, title: Int): List<String> =
        if (classes.isEmpty()) emptyList() else listOf(LocoApplication.getInstance().getString(title))
}
