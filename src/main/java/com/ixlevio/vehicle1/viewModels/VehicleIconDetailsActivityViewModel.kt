/*
 * Backs a vehicle icon and details screen: it builds the vehicle id from the given vehicle, and
 * each server request goes through the injected VehicleRepository and hands its LiveData back to
 * the caller. Each request method first sets showLoader to true and leaves clearing it to whoever
 * observes the result; since these use setValue, they must be called on the main thread.
 * arrangeIconList reorders iconList in place so the vehicle's current icon comes first, then
 * records the first entry as currentCustomIconData.
 */
package com.ixlevio.vehicle1.viewModels

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixlevio.analytics.AnalyticsHub
import com.ixlevio.analytics.AnalyticsKeys
import com.ixlevio.analytics.EventProperties
import com.ixlevio.core.Result
import com.ixlevio.core.di.AppComponentHolder
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.vehicle1.analytics.VehicleDetailAnalytics
import com.ixlevio.vehicle1.icon.model.VehicleIconDetail
import com.ixlevio.vehicle1.iconselection.adapter.VehicleIconAdapter
import com.ixlevio.vehicle1.model.DeviceDetails
import com.ixlevio.vehicle1.model.DisplayNumberEditRequestModel
import com.ixlevio.vehicle1.model.VehicleDetails
import com.ixlevio.vehicle1.repository.VehicleRepository

class VehicleIconDetailsActivityViewModel(val vehicle: Vehicle?) : ViewModel() {

    /**
     * Null when no vehicle was given; passed unchanged to the repository calls.
     */
    var vehicleId = vehicle?.uniqueId?.toLong()

    var vehicleDetails: VehicleDetails? = null
    var deviceDetails: DeviceDetails? = null
    var iconList: ArrayList<VehicleIconDetail?> = arrayListOf()
    var selectIconAdapter: VehicleIconAdapter? = null
    var currentCustomIconData: VehicleIconDetail? = null
    val showLoader: MutableLiveData<Boolean> = MutableLiveData()
    val iconChangeData = MutableLiveData<Result<String>>()
    /**
     * Filled by the injection call in init, before any method can use it.
     */
    @Inject
    lateinit var vehicleIconDetailRepository: VehicleRepository

    init {
        AppComponentHolder.getInstance().getAppInjector().inject(this)
    }

    fun fetchVehicleDetailsData(): LiveData<Result<VehicleDetails>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.getVehicleDetails(vehicleId)
    }

    /**
     * Icons match on both iconKind and vehicleIconId, and the last match wins; e.g. [A, B, C] with
     * C current becomes [C, A, B] and C is recorded. With no iconDetails there is no reordering,
     * but the first entry is still recorded; with no vehicleDetails nothing happens.
     */
    fun arrangeIconList() {
        vehicleDetails?.let { vehicleDetails ->
            vehicleDetails.iconDetails?.let { iconDetails ->
                // Move the icon currently assigned to the vehicle to the front of the list
                var currentIconDetails: VehicleIconDetail? = null
                iconList.forEach {
                    if (iconDetails.iconKind == it?.iconKind && iconDetails.vehicleIconId == it?.vehicleIconId) {
                        currentIconDetails = it
                    }
                }
                currentIconDetails?.let {
                    iconList.remove(it)
                    iconList.add(0, it)
                }
            }
            if (!iconList.isEmpty()) {
                currentCustomIconData = iconList[0]
            }
        }
    }

    /**
     * Unlike changeVehicleIconById, no vehicle id is passed; the request carries only the icon
     * data.
     */
    fun changeAllVehicleIcon(iconData: VehicleIconDetail): LiveData<Result<String>> {
        showLoader.value = true
        return vehicleIconDetailRepository.changeVehicleIconState(iconData)
    }

    fun changeVehicleDisplayNumber(displayNumber: String): LiveData<Result<String>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.editDisplayNumber(
            vehicleId,
            DisplayNumberEditRequestModel(displayNumber)
        )
    }

    fun changeVehicleIconById(icon: VehicleIconDetail): LiveData<Result<String>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.changeVehicleIconForVehicle(vehicleId, icon)
    }

    enum class IconDetailsTab {
        VEHICLE_ICON, PROFILE
    }

    fun fetchDeviceDetailsData(): LiveData<Result<DeviceDetails>>? {
        showLoader.value = true
        return vehicleIconDetailRepository.getDeviceDetails(vehicleId)
    }

    /**
     * Time spent is measured from the caller's startTime, and the user identifier is whatever
     * screen name AnalyticsHub currently holds.
     */
    fun fireScreenEvent(startTime: Long) {
        VehicleDetailAnalytics
            .trackEventWithProperties(
                AnalyticsKeys.vehicleIconScreenEvent(), EventProperties()
                    .putLong(
                        AnalyticsKeys.timeSpentKey(), System.currentTimeMillis() - startTime
                    )
                    .putString(AnalyticsKeys.userIdentifierKey(), AnalyticsHub.userIdentifier)
            )
    }
}
